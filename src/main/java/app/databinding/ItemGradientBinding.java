/*
 * Concrete gradient-item holder that receives its five views already found and passes them
 * straight to AbstractGradientItemBinding. Unlike the holders that map views from a root, its
 * constructor neither clears tags nor requests a rebind. Pending state is one flag word guarded by
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.melbenex.presentation.view.GradientTextView;

public final class ItemGradientBinding extends AbstractGradientItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362393, 1);
    sViewsWithIds.put(2131363059, 2);
    sViewsWithIds.put(2131362300, 3);
    sViewsWithIds.put(2131362301, 4);
  }

  /**
   * This field starts at 0 because the constructor never calls invalidateAll, so a new instance
   * reports no pending bindings until invalidateAll sets it to 1.
   */
  public long mDirtyFlags;

  public ItemGradientBinding(Object _bindingComponent, View _root, LinearLayout cardView1,
      AppCompatImageView ivIcon, GradientTextView gradientName, AppCompatImageView imAdd,
      TextView txtNameAlbum) {
    super(_bindingComponent, _root, cardView1, ivIcon, gradientName, imAdd, txtNameAlbum);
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
   * This method only resets the flag word, so it changes no view text or state.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
