/*
 * Builds a DetailTextBinding from an inflated root: mapBindings fills a five-slot array using the
 * key-to-slot table, the private constructor takes the two text views from slots 3 and 4, and a
 * dirty flag tracks pending binds that executeBindings clears without setting any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ViewBindingHolder;

public final class DetailTextBindingImpl extends DetailTextBinding {
  /**
   * Each key is paired with a slot index from 1 to 4, and slot 0 holds the RelativeLayout cast in
   * the constructor, so the array needs five entries.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363089, 1);
    sViewsWithIds.put(2131363036, 2);
    sViewsWithIds.put(2131362057, 3);
    sViewsWithIds.put(2131362060, 4);
  }

  public DetailTextBindingImpl(View root) {
    this(root, ViewBindingHolder.mapBindings(root, 5, null, sViewsWithIds));
  }

  // Takes the views mapped from the layout, indexed as in sViewsWithIds.
  private DetailTextBindingImpl(View root, Object[] bindings) {
    super(null, root
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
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
