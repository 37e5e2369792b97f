/*
 * Concrete holder that finds its views by mapping seven slots from a root view and hands them,
 * cast by slot, to the NativeAdBinding constructor. The flow is mapBindings, the superclass
 * constructor, tag clearing on two layouts, setRootTag and invalidateAll. Pending state is a
 * single flag word under the instance lock, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.melbenex.presentation.view.GradientTextView;

import binding.ViewBindingHolder;

import com.airbnb.lottie.LottieAnimationView;

public final class GradientCardBinding extends NativeAdBinding {
  /**
   * Keys map to slots 2 to 6. The private constructor reads slots 0 and 1 as FrameLayouts as well.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362338, 2);
    sViewsWithIds.put(2131362058, 3);
    sViewsWithIds.put(2131362467, 4);
    sViewsWithIds.put(2131363082, 5);
    sViewsWithIds.put(2131363036, 6);
  }

  public final FrameLayout rootLayout;

  /**
   * The value -1 lasts only until the constructor's invalidateAll sets it to 1. Any nonzero value
   * counts as pending.
   */
  public long mDirtyFlags = -1L;

  public GradientCardBinding(View root) {
    this(root, ViewBindingHolder.mapBindings(root, 7, null, sViewsWithIds));
  }

  // The views are mapped before the superclass receives them
  private GradientCardBinding(View root, Object[] bindings) {
    // Slot 2 is wrapped with IncludeBinding.bind only when present, so the include argument is
    // null if no view was mapped there. The remaining arguments are passed in the order icon 3,
    // include, frame 1, animation 4, text 6 and gradient text 5.
    super(null, root, (AppCompatImageView) bindings[3],
        bindings[2] != null ? IncludeBinding.bind((View) bindings[2]) : null,
        (FrameLayout) bindings[1], (LottieAnimationView) bindings[4], (TextView) bindings[6],
        (GradientTextView) bindings[5]);
    this.contentLayout.setTag(null);
    // Slot 0 is kept as rootLayout and has its tag cleared like contentLayout before setRootTag
    // runs.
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

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
