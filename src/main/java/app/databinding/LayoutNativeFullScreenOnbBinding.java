package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

import binding.ViewBindingHolder;

import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

/**
 * Binds layout_native_full_screen_onb from its root, which the mapper has already looked up. The
 * ad's media, texts and button sit in slots 1 to 5 and are not kept.
 */
public final class LayoutNativeFullScreenOnbBinding extends ViewBindingHolder {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; the five ad views are looked up by the mapper but get no field here.
    sViewsWithIds.put(R.id.ad_media, 1);
    sViewsWithIds.put(R.id.ad_advertiser, 2);
    sViewsWithIds.put(R.id.ad_body, 3);
    sViewsWithIds.put(R.id.ad_call_to_action, 4);
    sViewsWithIds.put(R.id.ad_headline, 5);
  }

  public final NativeAdView nativeAdView;

  /**
   * Starts at 0; the mapper sets it to -1 before its first invalidateAll.
   */
  public long dirtyFlags;

  /**
   * Only nativeAdView is kept from the mapped views.
   */
  public LayoutNativeFullScreenOnbBinding(Object component, View root, NativeAdView nativeAdView) {
    super(root, 0, component);
    this.nativeAdView = nativeAdView;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending; 1 replaces the mapper's -1.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
