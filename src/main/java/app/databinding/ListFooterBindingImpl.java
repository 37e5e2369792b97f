/*
 * Adds dirty-flag bookkeeping to ListFooterBinding: the constructor forwards the views and the
 * built include to the base. One long flag under the object's lock records pending binds;
 * invalidateAll sets it and executeBindings clears it without touching any view. The key table
 * pairs five keys with slots 2 to 6.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListFooterBindingImpl extends ListFooterBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362338, 2);
    sViewsWithIds.put(2131362252, 3);
    sViewsWithIds.put(2131363089, 4);
    sViewsWithIds.put(2131362057, 5);
    sViewsWithIds.put(2131362060, 6);
  }

  /**
   * Nothing here calls invalidateAll, so the flag starts at 0 and hasPendingBindings is false
   * until a caller invalidates.
   */
  public ListFooterBindingImpl(Object _bindingComponent, View root, TextView titleText,
      TextView subtitleText, ConstraintLayout contentLayout, FrameLayout leftContainer,
      IncludeBinding buttonInclude, FrameLayout rightContainer) {
    super(_bindingComponent, root, titleText, subtitleText, contentLayout, leftContainer,
        buttonInclude, rightContainer);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
