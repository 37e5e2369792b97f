/*
 * Concrete list-screen holder that maps ten slots from a root view and passes them by cast to
 * AbstractRecyclerBinding. It keeps two extra fields that point at the same objects as inherited
 * ones. The constructor flow is mapBindings, the superclass constructor with the include slot
 * wrapped when present, the aliases, tag clearing on the frame and the root ConstraintLayout,
 * setRootTag and then invalidateAll. Pending state is one flag word under the instance lock, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingHolder;

public final class RecyclerScreenBinding extends AbstractRecyclerBinding {
  /**
   * Keys map to slots 2 to 9. Slots 6, 7 and 8 are keyed but not passed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362338, 2);
    sViewsWithIds.put(2131362056, 3);
    sViewsWithIds.put(2131363089, 4);
    sViewsWithIds.put(2131362461, 5);
    sViewsWithIds.put(2131362399, 6);
    sViewsWithIds.put(2131363063, 7);
    sViewsWithIds.put(2131363062, 8);
    sViewsWithIds.put(2131362833, 9);
  }

  /**
   * The value -1 lasts only until the constructor's invalidateAll sets it to 1, and any nonzero
   * value counts as pending.
   */
  public long mDirtyFlags = -1L;

  /**
   * The folder list (fragment_album) under its view ids, the names the folder list uses: the back
   * icon and the row shown when no file was found.
   */
  public final AppCompatImageView ivBack;
  public final LinearLayout lnNoFile;

  public RecyclerScreenBinding(View root) {
    // The 10 is the slot count: the root at slot 0 and the frame at slot 1, plus indexes 2 to 9.
    this(root, ViewBindingHolder.mapBindings(root, 10, null, sViewsWithIds));
  }

  // The views are mapped before the superclass receives them
  private RecyclerScreenBinding(View root, Object[] bindings) {
    // Slot 2 becomes the IncludeBinding only if a view was mapped there; otherwise actionButton is
    // null. The others go in as icon 3, frame 1, row 5, list 9 and title 4.
    super(null, root, (AppCompatImageView) bindings[3],
        bindings[2] != null ? IncludeBinding.bind((View) bindings[2]) : null,
        (FrameLayout) bindings[1], (LinearLayout) bindings[5], (RecyclerView) bindings[9],
        (TextView) bindings[4]);
    // These two fields share the same objects as iconView and linearLayout, so changing a view
    // through either name affects the other.
    this.ivBack = iconView;
    this.lnNoFile = linearLayout;
    this.frameLayout.setTag(null);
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

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
