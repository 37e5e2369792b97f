/*
 * Adds dirty-flag bookkeeping to ThumbnailBinding: the constructor forwards the four views.
 * invalidateAll, hasPendingBindings and executeBindings share one long flag guarded by the
 * object's lock. The key table pairs three keys with slots 1 to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ThumbnailBindingImpl extends ThumbnailBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362394, 1);
    sViewsWithIds.put(2131362389, 2);
    sViewsWithIds.put(2131362405, 3);
  }

  /**
   * The constructor does not call invalidateAll, so the flag begins at 0 and hasPendingBindings
   * stays false until it is called.
   */
  public ThumbnailBindingImpl(Object _bindingComponent, View root, AppCompatImageView iconView,
      ShapeableImageView photoView, AppCompatImageView badgeIcon, ConstraintLayout container) {
    super(_bindingComponent, root, iconView, photoView, badgeIcon, container);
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
