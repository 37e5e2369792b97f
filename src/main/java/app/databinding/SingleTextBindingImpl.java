/*
 * Builds a SingleTextBinding from an inflated root: mapBindings fills three slots from a two-key
 * table. Slot 2 becomes the label and slot 0 is the LinearLayout whose tag is cleared. A locked
 * dirty flag records pending binds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBindingHolder;

public final class SingleTextBindingImpl extends SingleTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362405, 1);
    sViewsWithIds.put(2131363059, 2);
  }

  public SingleTextBindingImpl(View root) {
    this(root, ViewBindingHolder.mapBindings(root, 3, null, sViewsWithIds));
  }

  // Takes the views mapped from the layout, indexed as in sViewsWithIds.
  private SingleTextBindingImpl(View root, Object[] bindings) {
    // The label comes from slot 2, not slot 1, because the table pairs its second key with 2; this
    // is also the view that textView names.
    super(null, root
        , (TextView) bindings[2]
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
