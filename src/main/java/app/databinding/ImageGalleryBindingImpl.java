/*
 * Gives ImageGalleryBinding its dirty-flag bookkeeping: the constructor forwards the views it is
 * given straight to the base. invalidateAll, hasPendingBindings and executeBindings share one long
 * flag guarded by the object's lock. The key table pairs ten keys with slots 1 to 10.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageGalleryBindingImpl extends ImageGalleryBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363059, 1);
    sViewsWithIds.put(2131362166, 2);
    sViewsWithIds.put(2131362394, 3);
    sViewsWithIds.put(2131362405, 4);
    sViewsWithIds.put(2131362167, 5);
    sViewsWithIds.put(2131362396, 6);
    sViewsWithIds.put(2131362406, 7);
    sViewsWithIds.put(2131362168, 8);
    sViewsWithIds.put(2131362397, 9);
    sViewsWithIds.put(2131362407, 10);
  }

  /**
   * The constructor only forwards its arguments: no tag is cleared and invalidateAll is not
   * called, so the flag keeps its default 0 and hasPendingBindings returns false until
   * invalidateAll runs.
   */
  public ImageGalleryBindingImpl(Object _bindingComponent, View root, FrameLayout leftFrame,
      FrameLayout centerFrame, FrameLayout rightFrame, ShapeableImageView leftImage,
      ShapeableImageView centerImage, ShapeableImageView rightImage, AppCompatImageView leftIcon,
      AppCompatImageView centerIcon, AppCompatImageView rightIcon, ConstraintLayout container,
      TextView captionText) {
    super(_bindingComponent, root, leftFrame, centerFrame, rightFrame, leftImage, centerImage,
        rightImage, leftIcon, centerIcon, rightIcon, container, captionText);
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
    // Clearing the flag is the whole bind; no view is written here.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
