/*
 * Concrete card holder that maps six slots from a root view and passes four of them, cast by slot,
 * to AbstractLottieCardBinding. It keeps slot 0 as its own FrameLayout root. The constructor
 * clears that root's tag, calls setRootTag and then invalidateAll, so each instance starts with a
 * rebind requested. Pending state is one flag word under the instance lock, and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import binding.ViewBindingHolder;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemLottieCardBinding extends AbstractLottieCardBinding {
  /**
   * Keys map to slots 1 to 5. Slot 1 is keyed but not passed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362141, 1);
    sViewsWithIds.put(2131362326, 2);
    sViewsWithIds.put(2131363102, 3);
    sViewsWithIds.put(2131362109, 4);
    sViewsWithIds.put(2131362424, 5);
  }

  public final FrameLayout rootLayout;

  /**
   * The value -1 holds only until the constructor's invalidateAll sets it to 1, and
   * hasPendingBindings treats any nonzero value as pending.
   */
  public long mDirtyFlags = -1L;

  public ItemLottieCardBinding(View root) {
    this(root, ViewBindingHolder.mapBindings(root, 6, null, sViewsWithIds));
  }

  // The views are mapped before the superclass receives them
  private ItemLottieCardBinding(View root, Object[] bindings) {
    // The slot order is 4 leading image, 2 trailing image, 5 animation and 3 title.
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

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
