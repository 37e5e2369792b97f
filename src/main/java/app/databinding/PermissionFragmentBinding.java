/*
 * Binds the storage-access screen by mapping its own views. The public constructor asks
 * mapBindings for nine slots, and the private one casts each slot into its field and wraps slot 7
 * as the shimmer include. Construction ends by marking the binding dirty and requesting a rebind.
 * The dirty bit, guarded by the instance lock, is the only binding state, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import binding.ViewBindingHolder;
import norririx.vn.melbenex.R;
import norririx.vn.melbenex.presentation.view.PermissionView;

/**
 * Binding of fragment_permission, the storage-access screen of PermissionFragment and
 * PermissionDupFragment: the storage row, Continue, the scrolled content and the ad area (native
 * ad container with its shimmer, or the banner frame).
 */
public final class PermissionFragmentBinding extends ViewBindingHolder {
  /**
   * Slot 0 is the root and has no id here. The eight ids take slots 1 to 8, in the order the
   * fields are assigned.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.layoutContent, 2);
    sViewsWithIds.put(R.id.storageAction, 3);
    sViewsWithIds.put(R.id.btnContinue, 4);
    sViewsWithIds.put(R.id.flAds, 5);
    sViewsWithIds.put(R.id.layoutAdNative, 6);
    sViewsWithIds.put(R.id.includeShimmer, 7);
    sViewsWithIds.put(R.id.flBanner, 8);
  }

  public final ScrollView scrollView;

  public final LinearLayout layoutContent;

  public final PermissionView storageAction;

  public final View btnContinue;

  public final FrameLayout flAds;

  public final FrameLayout layoutAdNative;

  public final IncludeBinding includeShimmer;

  public final FrameLayout flBanner;

  public long mDirtyFlags = -1L;

  public PermissionFragmentBinding(View root) {
    // Nine slots: the root plus eight ids.
    this(root, ViewBindingHolder.mapBindings(root, 9, null, sViewsWithIds));
  }

  private PermissionFragmentBinding(View root, Object[] bindings) {
    super(root, 0, null);
    this.scrollView = (ScrollView) bindings[1];
    this.layoutContent = (LinearLayout) bindings[2];
    this.storageAction = (PermissionView) bindings[3];
    this.btnContinue = (View) bindings[4];
    this.flAds = (FrameLayout) bindings[5];
    this.layoutAdNative = (FrameLayout) bindings[6];
    // IncludeBinding.bind throws NullPointerException if the included frame has no
    // shimmer_container_native child, so the screen cannot be built without it.
    this.includeShimmer = IncludeBinding.bind((View) bindings[7]);
    this.flBanner = (FrameLayout) bindings[8];
    ((View) bindings[0]).setTag(null);
    // Runs after the root's tag is cleared, so a tag that setRootTag stores on root is not wiped
    // by that clear.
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
