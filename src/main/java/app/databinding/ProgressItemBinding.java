/*
 * Builds a ProgressItemBaseBinding from an inflated row. mapBindings fills twelve slots, and the
 * private constructor casts them to views and binds the include. It then clears tags and calls
 * invalidateAll; mDirtyFlags, under the instance lock, records whether bindings are pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norririx.vn.melbenex.presentation.view.ProgressView;

import binding.ViewBindingHolder;

public final class ProgressItemBinding extends ProgressItemBaseBinding	{

	/**
	 * All bits are set at first, so hasPendingBindings is true from construction; only
	 * executeBindings returns the value to 0.
	 */
	public long mDirtyFlags = -1L;

	public static final SparseIntArray	sViewsWithIds;
	static
	{
		sViewsWithIds	=	new SparseIntArray();
		sViewsWithIds.put(2131362338, 2);
		sViewsWithIds.put(2131362056, 3);
		sViewsWithIds.put(2131363089, 4);
		sViewsWithIds.put(2131363047, 5);
		sViewsWithIds.put(2131362467, 6);
		sViewsWithIds.put(2131363076, 7);
		sViewsWithIds.put(2131363075, 8);
		sViewsWithIds.put(2131362813, 9);
		sViewsWithIds.put(2131363042, 10);
		sViewsWithIds.put(2131363057, 11);
	}

	public ProgressItemBinding(final View root)	{
		this(root, ViewBindingHolder.mapBindings(root, 12, null, sViewsWithIds));
	}

	private ProgressItemBinding(final View root, final Object[] bindings)	{
		// Slot 3 is the icon, 2 the include (null gives a null includedBinding), 1 the frame and 9
		// the progress view, followed by texts 10, 11, 8 and 4 in the base order.
		super(null, root, (AppCompatImageView) bindings[3],
				bindings[2] != null ? IncludeBinding.bind((View) bindings[2]) : null,
				(FrameLayout) bindings[1], (ProgressView) bindings[9], (TextView) bindings[10],
				(TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[4]);
		// contentFrame must be non-null, so the layout must hold a frame in slot 1.
		contentFrame.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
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

	@Override
	public final void invalidateAll()	{
		synchronized (this) {
			mDirtyFlags	=	0x1L;
		}
		executePendingBindings();
	}
}
