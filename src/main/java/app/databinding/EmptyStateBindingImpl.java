/*
 * Binds a layout whose only mapped view is its ConstraintLayout root: mapBindings gets one slot
 * and no key table. The flag starts with all bits set and is then set to 1 by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

public final class EmptyStateBindingImpl extends ViewBindingHolder {

  public EmptyStateBindingImpl(View root) {
    this(root, ViewBindingHolder.mapBindings(root, 1, null, null));
  }

  // Takes the views mapped from the layout; only the root is mapped.
  private EmptyStateBindingImpl(View root, Object[] bindings) {
    super(root, 0, null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Writes happen under the lock the other two methods take, because a plain long write is not
    // atomic in Java.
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
