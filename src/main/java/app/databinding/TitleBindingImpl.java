/*
 * Builds a TitleBinding from an inflated root: mapBindings fills four slots from a three-key
 * table, and the private constructor takes the icon from slot 2 and the text from slot 1. A locked
 * dirty flag records pending binds, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

public final class TitleBindingImpl extends TitleBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363045, 1);
    sViewsWithIds.put(2131362409, 2);
    sViewsWithIds.put(2131363077, 3);
  }

  public TitleBindingImpl(View root) {
    this(root, ViewBindingHolder.mapBindings(root, 4, null, sViewsWithIds));
  }

  // Takes the views mapped from the layout, indexed as in sViewsWithIds.
  private TitleBindingImpl(View root, Object[] bindings) {
    // Arguments are icon then text, so slot 2 goes first. title therefore resolves to slot 1 and
    // checkedFile to slot 2, and slot 0 is the ConstraintLayout whose tag is cleared.
    super(null, root
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[1]
        );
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
