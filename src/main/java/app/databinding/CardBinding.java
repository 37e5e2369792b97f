/*
 * A concrete CardBaseBinding built from views the caller already has, with no view lookup of its
 * own. mDirtyFlags, read and written under the instance lock, records whether bindings are
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding extends CardBaseBinding	{

	/**
	 * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings is false
	 * until invalidateAll sets it to 0x1.
	 */
	public long mDirtyFlags;

	public static final SparseIntArray	sViewsWithIds;
	static
	{
		sViewsWithIds	=	new SparseIntArray();
		sViewsWithIds.put(2131362394, 1);
		sViewsWithIds.put(2131363064, 2);
		sViewsWithIds.put(2131363079, 3);
		sViewsWithIds.put(2131362389, 4);
	}

	public CardBinding(final Object bindingComponent, final View root, final AppCompatImageView iconView, final AppCompatImageView badgeView, final ConstraintLayout rootLayout, final TextView titleView, final TextView subtitleView)	{
		super(bindingComponent, root, iconView, badgeView, rootLayout, titleView, subtitleView);
	}

	/**
	 * Clears the flags only; no view is written.
	 */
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
