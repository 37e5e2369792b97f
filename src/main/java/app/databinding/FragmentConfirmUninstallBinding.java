/*
 * Binds the second uninstall screen by mapping its own views. It then passes the two buttons, the
 * shimmer include, the close icon and the frame to AbstractButtonBarBinding's constructor in that
 * order. A dirty bit, guarded by the instance lock, marks a pending rebind, and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import binding.ViewBindingHolder;

import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

/**
 * Binds fragment_confirm_uninstall, the second uninstall screen: the same bar as
 * fragment_uninstall (ButtonBarBinding), kept in AbstractButtonBarBinding's fields.
 */
public final class FragmentConfirmUninstallBinding extends AbstractButtonBarBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.includeShimmer, 2);
    sViewsWithIds.put(R.id.ivButtonCancel, 3);
    sViewsWithIds.put(R.id.positiveButton, 4);
    sViewsWithIds.put(R.id.negativeButton, 5);
  }

  public long mDirtyFlags = -1L;

  public FragmentConfirmUninstallBinding(View root) {
    // Six slots: the root, the frame at 1 and the four ids.
    this(root, ViewBindingHolder.mapBindings(root, 6, null, sViewsWithIds));
  }

  // The views are mapped before the superclass receives them
  private FragmentConfirmUninstallBinding(View root, Object[] bindings) {
    // The include is wrapped only when slot 2 was found. A layout without includeShimmer therefore
    // gets a null include instead of a call to IncludeBinding.bind, which throws when its shimmer
    // child is missing.
    super(null, root, (AppCompatButton) bindings[4], (AppCompatButton) bindings[5],
        bindings[2] != null ? IncludeBinding.bind((View) bindings[2]) : null,
        (ImageView) bindings[3], (FrameLayout) bindings[1]);
    // overlayLayout belongs to AbstractButtonBarBinding, so it can only be used after the super
    // call returns.
    this.overlayLayout.setTag(null);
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
}
