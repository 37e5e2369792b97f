/*
 * Builds a RecyclerBaseBinding from an inflated root. mapBindings fills four slots, and the
 * constructor casts slot 1 to the image and slot 3 to the list, then clears the root's tag and
 * calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingHolder;

public final class RecyclerListBinding extends RecyclerBaseBinding	{

	/**
	 * All bits are set until invalidateAll writes 0x1; executeBindings clears the value.
	 */
	public long mDirtyFlags = -1L;

	public static final SparseIntArray	sViewsWithIds;
	static
	{
		sViewsWithIds	=	new SparseIntArray();
		sViewsWithIds.put(2131362056, 1);
		sViewsWithIds.put(2131363089, 2);
		sViewsWithIds.put(2131362833, 3);
	}

	public RecyclerListBinding(final View root)	{
		this(root, ViewBindingHolder.mapBindings(root, 4, null, sViewsWithIds));
	}

	private RecyclerListBinding(final View root, final Object[] bindings)	{
		// Slot 0, the root, must be a ConstraintLayout, or the cast on the next line throws.
		super(null, root, (AppCompatImageView) bindings[1], (RecyclerView) bindings[3]);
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
