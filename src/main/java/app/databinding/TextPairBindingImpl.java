/*
 * Adds dirty-flag bookkeeping to TextPairBinding2: the constructor forwards the given views to the
 * base. One long flag under the object's lock is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings. The key table pairs four keys with slots 1 to 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBindingImpl extends TextPairBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362155, 1);
    sViewsWithIds.put(2131363089, 2);
    sViewsWithIds.put(2131362057, 3);
    sViewsWithIds.put(2131362060, 4);
  }

  /**
   * No invalidateAll runs here, so the flag stays 0 and no bind is reported pending until a caller
   * invalidates.
   */
  public TextPairBindingImpl(Object _bindingComponent, View root, TextView titleText,
      TextView subtitleText, ConstraintLayout contentLayout, FrameLayout endContainer) {
    super(_bindingComponent, root, titleText, subtitleText, contentLayout, endContainer);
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
