/*
 * A concrete PagerIndicatorBaseBinding built from views the caller passes in, with no lookup of
 * its own. Its flag works as in the other bindings here, but invalidateAll ends with requestRebind
 * rather than executePendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import norririx.vn.melbenex.presentation.view.IndicatorView;

public final class PagerIndicatorBinding extends PagerIndicatorBaseBinding	{

	/**
	 * Zero at construction, because the constructor does not call invalidateAll, so
	 * hasPendingBindings is false until that call.
	 */
	public long mDirtyFlags;

	public static final SparseIntArray	sViewsWithIds;
	/**
	 * Keys for slots 2 to 10, one each; slots 0 and 1 have no entry.
	 */
	static
	{
		sViewsWithIds	=	new SparseIntArray();
		sViewsWithIds.put(2131362339, 2);
		sViewsWithIds.put(2131363129, 3);
		sViewsWithIds.put(2131363097, 4);
		sViewsWithIds.put(2131362451, 5);
		sViewsWithIds.put(2131362259, 6);
		sViewsWithIds.put(2131363081, 7);
		sViewsWithIds.put(2131362342, 8);
		sViewsWithIds.put(2131362254, 9);
		sViewsWithIds.put(2131363061, 10);
	}

	public PagerIndicatorBinding(final Object bindingComponent, final View root, final ConstraintLayout rootLayout, final FrameLayout contentFrame, final FrameLayout footerFrame, final FrameLayout actionFrame, final IncludeBinding includedBinding, final IndicatorView indicatorView, final TextView titleView, final TextView subtitleView, final TextView counterView, final ViewPager2 viewPager)	{
		super(bindingComponent, root, rootLayout, contentFrame, footerFrame, actionFrame, includedBinding, indicatorView, titleView, subtitleView, counterView, viewPager);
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
	 * Sets 0x1 under the lock and then calls requestRebind, so hasPendingBindings reports true
	 * until executeBindings clears the flag.
	 */
	@Override
	public final void invalidateAll()	{
		synchronized (this) {
			mDirtyFlags	=	0x1L;
		}
		requestRebind();
	}
}
