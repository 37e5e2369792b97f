/*
 * Binds the onboarding ad page by finding its own views. The public constructor maps the root and
 * three ids into slots, and the private one casts them into fields and wraps the shimmer include.
 * A single dirty bit, guarded by the instance lock, marks a pending rebind. executeBindings only
 * clears it, because no view receives a bound value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;
import norririx.vn.melbenex.R;

/**
 * Binding of native_full_screen_fragment, the full-screen native ad page of onboarding: the ad
 * container, its shimmer and the skip button.
 */
public final class FragmentBinding extends ViewBindingHolder {
  /**
   * Slot 0 is the root, so the ids take slots 1 to 3 and mapBindings is asked for four.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttonSkip, 1);
    sViewsWithIds.put(R.id.flNativeAd, 2);
    sViewsWithIds.put(R.id.includeShimmer, 3);
  }

  public final View buttonSkip;

  public final FrameLayout flNativeAd;

  public final IncludeBinding shimmerLayout;

  public long mDirtyFlags = -1L;

  public FragmentBinding(View root) {
    this(root, ViewBindingHolder.mapBindings(root, 4, null, sViewsWithIds));
  }

  private FragmentBinding(View root, Object[] bindings) {
    super(root, 0, null);
    this.buttonSkip = (View) bindings[1];
    this.flNativeAd = (FrameLayout) bindings[2];
    this.shimmerLayout = IncludeBinding.bind((View) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty bit, which the -1 start value had already made nonzero, and asks for a first
    // rebind.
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
