/*
 * A SimpleBaseBinding subclass that takes its two views ready-made from the caller and keeps only
 * a pending-bindings flag, guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class EmptyStateBinding extends SimpleBaseBinding	{

	/**
	 * Zero at construction, so hasPendingBindings is false until invalidateAll sets 0x1;
	 * executeBindings resets it.
	 */
	public long mDirtyFlags;

	public static final SparseIntArray	sViewsWithIds;
	static
	{
		sViewsWithIds	=	new SparseIntArray();
		sViewsWithIds.put(2131362740, 1);
	}

	public EmptyStateBinding(final Object bindingComponent, final View root, final View firstView, final View secondView)	{
		super(bindingComponent, root, firstView, secondView);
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
