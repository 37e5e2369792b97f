/*
 * Builds a FileBaseBinding from an inflated row. mapBindings fills a ten-slot array, and the
 * private constructor casts the slots to views and binds the include. It then clears tags and
 * calls invalidateAll, with mDirtyFlags guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

public final class FileItemBinding extends FileBaseBinding	{

	/**
	 * All bits are set at the start, so a pending binding is reported even before invalidateAll
	 * narrows the value to 0x1.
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
		sViewsWithIds.put(2131363074, 7);
		sViewsWithIds.put(2131363075, 8);
		sViewsWithIds.put(2131363057, 9);
	}

	public FileItemBinding(final View root)	{
		this(root, ViewBindingHolder.mapBindings(root, 10, null, sViewsWithIds));
	}

	private FileItemBinding(final View root, final Object[] bindings)	{
		// The arguments are slot 3 image, slot 2 include (null leaves the included binding null),
		// slot 1 frame, then texts 5, 9, 8 and 4, in the base parameter order.
		super(null, root, (AppCompatImageView) bindings[3],
				bindings[2] != null ? IncludeBinding.bind((View) bindings[2]) : null,
				(FrameLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[8],
				(TextView) bindings[4]);
		// container is set by the base constructor and must be non-null here; its tag and the slot
		// 0 layout's tag are cleared before setRootTag.
		container.setTag(null);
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
