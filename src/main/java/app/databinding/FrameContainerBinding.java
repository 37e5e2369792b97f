/*
 * A concrete FrameContainerBaseBinding that takes both views ready-made from the caller and keeps
 * a pending-bindings flag guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameContainerBinding extends FrameContainerBaseBinding	{

	/**
	 * Zero until invalidateAll sets 0x1; executeBindings clears it without touching any view.
	 */
	public long mDirtyFlags;

	public static final SparseIntArray	sViewsWithIds;
	/**
	 * Keys for slots 2 to 6, one each; slots 0 and 1 have no entry.
	 */
	static
	{
		sViewsWithIds	=	new SparseIntArray();
		sViewsWithIds.put(2131362035, 2);
		sViewsWithIds.put(2131362394, 3);
		sViewsWithIds.put(2131363089, 4);
		sViewsWithIds.put(2131362814, 5);
		sViewsWithIds.put(2131363030, 6);
	}

	public FrameContainerBinding(final Object bindingComponent, final View root, final FrameLayout frameView, final ConstraintLayout rootLayout)	{
		super(bindingComponent, root, frameView, rootLayout);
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
