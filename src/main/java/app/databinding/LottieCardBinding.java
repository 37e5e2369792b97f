/*
 * Concrete card holder built on AnimatedBannerBinding that maps six slots from a root view and
 * keeps slot 0 as its FrameLayout root. The constructor passes slots 4, 2, 5 and 3 to the
 * superclass, clears the root tag, calls setRootTag and then invalidateAll. Pending state is one
 * flag word guarded by the instance lock. It uses the same keys and slot order as
 * ItemLottieCardBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import binding.ViewBindingHolder;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCardBinding extends AnimatedBannerBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Keys map to slots 1 to 5. Slot 1 is not among the views handed to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362141, 1);
    sViewsWithIds.put(2131362326, 2);
    sViewsWithIds.put(2131363102, 3);
    sViewsWithIds.put(2131362109, 4);
    sViewsWithIds.put(2131362424, 5);
  }

  public final FrameLayout rootLayout;

  /**
   * The value -1 holds only until the constructor's invalidateAll replaces it with 1. Any nonzero
   * value is reported as pending.
   */
  public long mDirtyFlags = -1L;

  public LottieCardBinding(View root) {
    this(root, ViewBindingHolder.mapBindings(root, 6, null, sViewsWithIds));
  }

  // The views are mapped before the superclass receives them
  private LottieCardBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2],
        (LottieAnimationView) bindings[5], (TextView) bindings[3]);
    this.rootLayout = ((FrameLayout) bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
