/*
 * Concrete header holder that takes an already-found ConstraintLayout and passes it to
 * AbstractContainerBinding. Pending work is one flag word under the instance lock, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemHeaderBinding extends AbstractContainerBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362394, 1);
    sViewsWithIds.put(2131362389, 2);
    sViewsWithIds.put(2131362405, 3);
  }

  /**
   * This field starts at 0 and the constructor requests no rebind, so hasPendingBindings returns
   * false until invalidateAll is called.
   */
  public long mDirtyFlags;

  public ItemHeaderBinding(Object _bindingComponent, View _root, ConstraintLayout conHeader) {
    super(_bindingComponent, _root, conHeader);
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

  /**
   * This method only clears the flag word and writes no view.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
