/*
 * Holds the rating dialog's views, which are looked up elsewhere. sViewsWithIds tells the mapper
 * which slot each id fills, and the constructor only stores the resulting views. The mapper also
 * sets dirtyFlags. From then on, a single bit guarded by the instance lock marks a pending rebind,
 * and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import norririx.vn.melbenex.presentation.view.CustomRatingBar;

import binding.ViewBindingHolder;

import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

/**
 * Binds rating_app_dialog_layout from views the mapper has already looked up. The content layout
 * in slot 1 is looked up but not kept.
 */
public final class RatingAppDialogLayoutBinding extends ViewBindingHolder {
  /**
   * Slot 0 is not listed. The eight ids take slots 1 to 8, so the mapper needs nine slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clRating, 1);
    sViewsWithIds.put(R.id.btnClose, 2);
    sViewsWithIds.put(R.id.tvBestRating, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.ratingBar, 5);
    sViewsWithIds.put(R.id.arrowUp, 6);
    sViewsWithIds.put(R.id.tvDescription, 7);
    sViewsWithIds.put(R.id.btnReview, 8);
  }

  public final ImageView arrowUp;

  public final ImageView btnClose;

  public final TextView btnReview;

  public final CustomRatingBar ratingBar;

  public final FrameLayout rootLayout;

  public final TextView tvBestRating;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Starts at 0; the mapper sets it to -1 before its first invalidateAll.
   */
  public long dirtyFlags;

  /**
   * Does not call invalidateAll, so the binding reports no pending bindings until the mapper sets
   * dirtyFlags. rootLayout has no id in the map.
   */
  public RatingAppDialogLayoutBinding(Object component, View root, ImageView arrowUp,
      ImageView btnClose, TextView btnReview, CustomRatingBar ratingBar, FrameLayout rootLayout,
      TextView tvBestRating, TextView tvDescription, TextView tvTitle) {
    super(root, 0, component);
    this.arrowUp = arrowUp;
    this.btnClose = btnClose;
    this.btnReview = btnReview;
    this.ratingBar = ratingBar;
    this.rootLayout = rootLayout;
    this.tvBestRating = tvBestRating;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public final void invalidateAll() {
    // hasPendingBindings and executeBindings share this lock, so a flag set here is seen by either
    // of them on another thread.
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
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
