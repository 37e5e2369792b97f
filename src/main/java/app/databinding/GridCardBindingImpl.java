/*
 * Builds a GridCardBinding from an inflated root: mapBindings fills a 23-slot array through the
 * key-to-slot table, and the private constructor casts nine of those slots into the background,
 * cards and icons. A dirty flag held under the object's lock tracks pending binds, and
 * executeBindings only clears it without setting any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

public final class GridCardBindingImpl extends GridCardBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Keys map to slots 1 to 22, and slot 0 holds the LinearLayout cast in the constructor, so the
    // array passed to mapBindings needs 23 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363089, 1);
    sViewsWithIds.put(2131362085, 2);
    sViewsWithIds.put(2131362153, 3);
    sViewsWithIds.put(2131362398, 4);
    sViewsWithIds.put(2131363093, 5);
    sViewsWithIds.put(2131363040, 6);
    sViewsWithIds.put(2131362379, 7);
    sViewsWithIds.put(2131362154, 8);
    sViewsWithIds.put(2131362397, 9);
    sViewsWithIds.put(2131363092, 10);
    sViewsWithIds.put(2131363039, 11);
    sViewsWithIds.put(2131362380, 12);
    sViewsWithIds.put(2131362160, 13);
    sViewsWithIds.put(2131362395, 14);
    sViewsWithIds.put(2131363090, 15);
    sViewsWithIds.put(2131363037, 16);
    sViewsWithIds.put(2131362387, 17);
    sViewsWithIds.put(2131362159, 18);
    sViewsWithIds.put(2131362396, 19);
    sViewsWithIds.put(2131363091, 20);
    sViewsWithIds.put(2131363038, 21);
    sViewsWithIds.put(2131362386, 22);
  }

  public GridCardBindingImpl(View root) {
    this(root, ViewBindingHolder.mapBindings(root, 23, null, sViewsWithIds));
  }

  // Takes the views mapped from the layout, indexed as in sViewsWithIds.
  private GridCardBindingImpl(View root, Object[] bindings) {
    // Slot picks in argument order: background 2, cards 3, 8, 18, 13, then icons 7, 12, 22, 17.
    // The side card therefore comes from slot 13 and the bottom card from slot 18, which makes
    // ctlSizeLargeToSmall slot 18.
    super(null, root
        , (AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[18]
        , (ConstraintLayout) bindings[13]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[12]
        , (AppCompatImageView) bindings[22]
        , (AppCompatImageView) bindings[17]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
