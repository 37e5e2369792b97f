/*
 * Builds a SettingsBaseBinding from the settings layout. mapBindings fills a 29-slot array from
 * the keys below, and the private constructor casts chosen slots to a button, images, texts and
 * three plain views and passes them to the base. It then clears the root's tag and calls
 * setRootTag and invalidateAll. mDirtyFlags, read and written under the instance lock, reports
 * whether bindings are pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import binding.ViewBindingHolder;

public final class SettingsScreenBinding extends SettingsBaseBinding	{

	/**
	 * Every bit is set at first, so hasPendingBindings is true from construction; invalidateAll
	 * narrows the value to 0x1, and executeBindings sets it to 0.
	 */
	public long mDirtyFlags = -1L;

	public static final SparseIntArray	sViewsWithIds;
	/**
	 * Keys for slots 1 to 28, one each; slot 0, the root LinearLayout, has no entry.
	 */
	static
	{
		sViewsWithIds	=	new SparseIntArray();
		sViewsWithIds.put(2131362328, 1);
		sViewsWithIds.put(2131362332, 2);
		sViewsWithIds.put(2131363089, 3);
		sViewsWithIds.put(2131363083, 4);
		sViewsWithIds.put(2131363072, 5);
		sViewsWithIds.put(2131363032, 6);
		sViewsWithIds.put(2131362335, 7);
		sViewsWithIds.put(2131362333, 8);
		sViewsWithIds.put(2131362330, 9);
		sViewsWithIds.put(2131362329, 10);
		sViewsWithIds.put(2131362331, 11);
		sViewsWithIds.put(2131362334, 12);
		sViewsWithIds.put(2131362448, 13);
		sViewsWithIds.put(2131363095, 14);
		sViewsWithIds.put(2131363058, 15);
		sViewsWithIds.put(2131363096, 16);
		sViewsWithIds.put(2131362151, 17);
		sViewsWithIds.put(2131363066, 18);
		sViewsWithIds.put(2131363068, 19);
		sViewsWithIds.put(2131363067, 20);
		sViewsWithIds.put(2131363070, 21);
		sViewsWithIds.put(2131363071, 22);
		sViewsWithIds.put(2131363069, 23);
		sViewsWithIds.put(2131362317, 24);
		sViewsWithIds.put(2131363033, 25);
		sViewsWithIds.put(2131362071, 26);
		sViewsWithIds.put(2131363088, 27);
		sViewsWithIds.put(2131363073, 28);
	}

	public SettingsScreenBinding(final View root)	{
		this(root, ViewBindingHolder.mapBindings(root, 29, null, sViewsWithIds));
	}

	private SettingsScreenBinding(final View root, final Object[] bindings)	{
		// The arguments are not in index order, and each position must match the base
		// constructor's parameter order. Indices 2 to 6, 10 to 13 and 17 are looked up but not passed
		// on; 7, 8 and 9 are the three plans.
		super(null, root, (MaterialButton) bindings[26], (AppCompatImageView) bindings[24], (ImageView) bindings[1],
				(AppCompatTextView) bindings[25], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[18],
				(AppCompatTextView) bindings[20], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[23],
				(AppCompatTextView) bindings[21], (AppCompatTextView) bindings[22], (TextView) bindings[28],
				(TextView) bindings[27], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[16],
				(View) bindings[7], (View) bindings[8], (View) bindings[9]);
		((LinearLayout) bindings[0]).setTag(null);
		// setRootTag and invalidateAll run only after the base constructor has stored every view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings()	{
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings()	{
		synchronized (this) {
			return (mDirtyFlags != 0L);
		}
	}

	/**
	 * The flag is written under the same lock that hasPendingBindings reads it with, so a caller
	 * on another thread sees either the old value or 0x1.
	 */
	@Override
	public final void invalidateAll()	{
		synchronized (this) {
			mDirtyFlags	=	0x1L;
		}
		executePendingBindings();
	}
}
