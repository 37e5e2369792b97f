/*
 * Concrete text-card holder that receives its four views already found and passes them unchanged
 * to AbstractTextCardBinding. The constructor clears no tags and requests no rebind. Pending work
 * is one flag word under the instance lock, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemTextCardBinding extends AbstractTextCardBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362155, 1);
    sViewsWithIds.put(2131363089, 2);
    sViewsWithIds.put(2131363036, 3);
    sViewsWithIds.put(2131362057, 4);
    sViewsWithIds.put(2131362060, 5);
  }

  /**
   * This field starts at 0, so a new instance reports nothing pending until invalidateAll sets it
   * to 1.
   */
  public long mDirtyFlags;

  public ItemTextCardBinding(Object _bindingComponent, View _root, TextView txtSpeedUp,
      TextView txtReName, ConstraintLayout conFullAds, FrameLayout frAdsFood) {
    super(_bindingComponent, _root, txtSpeedUp, txtReName, conFullAds, frAdsFood);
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
   * This method only resets the flag word, and no view is touched.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
