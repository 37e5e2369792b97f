/*
 * Concrete option-row holder that maps four slots from a root view and passes slots 1, 2 and 3,
 * cast to icon, animation and stroked text, to AbstractStrokeItemBinding. The constructor clears
 * the tag on the root ConstraintLayout at slot 0, calls setRootTag and then invalidateAll, so each
 * instance starts with a rebind requested. Pending work is one flag word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norririx.vn.melbenex.presentation.view.StrokeTextView;

import binding.ViewBindingHolder;

import com.airbnb.lottie.LottieAnimationView;

public final class StrokeItemBinding extends AbstractStrokeItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362400, 1);
    sViewsWithIds.put(2131362425, 2);
    sViewsWithIds.put(2131363084, 3);
  }

  /**
   * The value -1 lasts only until the constructor's invalidateAll sets it to 1, and
   * hasPendingBindings treats any nonzero value as pending.
   */
  public long mDirtyFlags = -1L;

  public StrokeItemBinding(View root) {
    // The 4 covers the root at slot 0 plus the three keyed indexes.
    this(root, ViewBindingHolder.mapBindings(root, 4, null, sViewsWithIds));
  }

  // The views are mapped before the superclass receives them
  private StrokeItemBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[2],
        (StrokeTextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
   * This method only resets the flag word, so no view changes here.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
