package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

/**
 * Binds fragment_permission; only its root in slot 0 is bound.
 */
public final class FragmentPermissionBinding extends ViewBindingHolder {
  public long mDirtyFlags = -1L;

  public FragmentPermissionBinding(View root) {
    this(root, ViewBindingHolder.mapBindings(root, 1, null, null));
  }

  // The views are mapped before the superclass receives them
  private FragmentPermissionBinding(View root, Object[] bindings) {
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

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
