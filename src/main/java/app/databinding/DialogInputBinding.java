/*
 * Concrete holder for a dialog layout that maps thirteen slots from the root view and tracks
 * pending work in one dirty-flag word guarded by the instance lock. Construction runs mapBindings,
 * the superclass constructor, tag clearing on the root ConstraintLayout, setRootTag and then
 * invalidateAll. Every new instance therefore starts with a rebind requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

public final class DialogInputBinding extends AbstractDialogBinding {
  /**
   * Each key is paired with a slot index from 1 to 12 in the array that mapBindings returns. Slot
   * 0 is read separately as the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362285, 1);
    sViewsWithIds.put(2131362286, 2);
    sViewsWithIds.put(2131362287, 3);
    sViewsWithIds.put(2131362314, 4);
    sViewsWithIds.put(2131362320, 5);
    sViewsWithIds.put(2131362150, 6);
    sViewsWithIds.put(2131363089, 7);
    sViewsWithIds.put(2131363036, 8);
    sViewsWithIds.put(2131363001, 9);
    sViewsWithIds.put(2131362209, 10);
    sViewsWithIds.put(2131362067, 11);
    sViewsWithIds.put(2131362069, 12);
  }

  /**
   * The value -1 holds only until the constructor's invalidateAll sets it to 1. Any nonzero value,
   * -1 included, makes hasPendingBindings return true.
   */
  public long mDirtyFlags = -1L;

  public DialogInputBinding(View root) {
    // The 13 is the array size: slot 0 plus the twelve indexes keyed above.
    this(root, ViewBindingHolder.mapBindings(root, 13, null, sViewsWithIds));
  }

  // The views are mapped before the superclass is constructed
  private DialogInputBinding(View root, Object[] bindings) {
    super(root, 0, null);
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
   * Clearing the flags is all this does: no view is written, so afterwards hasPendingBindings
   * returns false until invalidateAll runs again.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
