/*
 * Holds fragment_home's views for the home screen but does none of the lookup. A mapper elsewhere
 * finds the views, builds this object and starts its dirty flags, and sViewsWithIds tells that
 * mapper which slot each id fills. Rebinding is a single bit guarded by the instance lock.
 * executeBindings only clears it, because no view here receives a bound value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

/**
 * Binds fragment_home from views the mapper has already looked up. Slots 1 and 2 are the ad and
 * banner frames, 3 the shimmer include and 4 the banner include.
 */
public final class FragmentHomeBinding extends ViewBindingHolder {
  /**
   * Slots 0 to 2 are not listed here. The sixteen ids fill slots 3 to 18, so a mapper using this
   * map needs an array of at least 19.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.includeShimmer, 3);
    sViewsWithIds.put(R.id.includeBanner, 4);
    sViewsWithIds.put(R.id.homeView5, 5);
    sViewsWithIds.put(R.id.homeView6, 6);
    sViewsWithIds.put(R.id.homeView7, 7);
    sViewsWithIds.put(R.id.ivPremium, 8);
    sViewsWithIds.put(R.id.cardPhoto, 9);
    sViewsWithIds.put(R.id.buttonVideoRecovery, 10);
    sViewsWithIds.put(R.id.cardScan, 11);
    sViewsWithIds.put(R.id.homeView12, 12);
    sViewsWithIds.put(R.id.homeView13, 13);
    sViewsWithIds.put(R.id.buttonOtherMelbeNex, 14);
    sViewsWithIds.put(R.id.homeView15, 15);
    sViewsWithIds.put(R.id.homeView16, 16);
    sViewsWithIds.put(R.id.homeView17, 17);
    sViewsWithIds.put(R.id.cardFile, 18);
  }

  public final ConstraintLayout buttonOtherMelbeNex;

  public final LinearLayout buttonVideoRecovery;

  public final LinearLayout cardFile;

  public final AppCompatImageView cardPhoto;

  public final ConstraintLayout cardScan;

  public final FrameLayout flBanner;

  /**
   * Null when the include is missing from the layout.
   */
  public final IncludeBinding layoutShimmer;

  public final AppCompatImageView ivPremium;

  public final FrameLayout layoutAdNative;

  public final ConstraintLayout rootLayout;

  /**
   * Starts at 0; the mapper sets it to -1 before its first invalidateAll.
   */
  public long dirtyFlags;

  /**
   * Only stores what it is given. It neither marks itself dirty nor requests a rebind, so
   * hasPendingBindings reports false until the mapper sets dirtyFlags. Several ids in the map,
   * such as the homeView ones, have no field here.
   */
  public FragmentHomeBinding(Object component, View root, ConstraintLayout buttonOtherMelbeNex,
      LinearLayout buttonVideoRecovery, LinearLayout cardFile, AppCompatImageView cardPhoto,
      ConstraintLayout cardScan, FrameLayout flBanner, IncludeBinding layoutShimmer,
      AppCompatImageView ivPremium, FrameLayout layoutAdNative, ConstraintLayout rootLayout) {
    super(root, 0, component);
    this.buttonOtherMelbeNex = buttonOtherMelbeNex;
    this.buttonVideoRecovery = buttonVideoRecovery;
    this.cardFile = cardFile;
    this.cardPhoto = cardPhoto;
    this.cardScan = cardScan;
    this.flBanner = flBanner;
    this.layoutShimmer = layoutShimmer;
    this.ivPremium = ivPremium;
    this.layoutAdNative = layoutAdNative;
    this.rootLayout = rootLayout;
  }

  @Override
  public final void invalidateAll() {
    // hasPendingBindings and executeBindings take the same lock, which keeps the three methods
    // consistent across threads. requestRebind is called outside the lock.
    synchronized(this) {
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
    // Clearing to 0 is the whole binding step. After it, hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
