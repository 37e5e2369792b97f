/*
 * Builds an ImageRowBaseBinding from an inflated row. mapBindings fills nine slots, and the
 * private constructor casts them and binds the included divider layout. It then clears tags and
 * calls invalidateAll; the flag is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

public final class ImageRowBinding extends ImageRowBaseBinding	{

	/**
	 * All bits are set at the start; invalidateAll narrows the value to 0x1, and executeBindings
	 * returns it to 0.
	 */
	public long mDirtyFlags = -1L;

	public static final SparseIntArray	sViewsWithIds;
	static
	{
		sViewsWithIds	=	new SparseIntArray();
		sViewsWithIds.put(2131362035, 2);
		sViewsWithIds.put(2131362056, 3);
		sViewsWithIds.put(2131363089, 4);
		sViewsWithIds.put(2131362062, 5);
		sViewsWithIds.put(2131362313, 6);
		sViewsWithIds.put(2131362392, 7);
		sViewsWithIds.put(2131363087, 8);
	}

	public ImageRowBinding(final View root)	{
		this(root, ViewBindingHolder.mapBindings(root, 9, null, sViewsWithIds));
	}

	private ImageRowBinding(final View root, final Object[] bindings)	{
		// Slot 3 is the icon, 5 the badge, 1 the frame, 6 the action and 4 the label, matching the
		// base parameter order.
		super(null, root, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5],
				(FrameLayout) bindings[1], (AppCompatImageView) bindings[6], (TextView) bindings[4]);
		// the included layout is bound, but its binding is not kept
		Object included = bindings[2];
		// When the include is missing, slot 2 is null and is skipped rather than passed to bind.
		if (included != null) {
			DividerIncludeBinding.bind((View) included);
		}
		// frameView must be non-null here, or this line throws.
		frameView.setTag(null);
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
