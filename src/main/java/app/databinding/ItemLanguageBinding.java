/*
 * Concrete holder for a gradient button row that also contains an included child layout, whose
 * holder it drives. The static block registers the include and the keyed views, and the public
 * constructor maps eleven slots from the root. The private constructor then passes the slots by
 * cast to AbstractGradientButtonBinding, links the child back to this holder, clears the root tag
 * and calls invalidateAll. Invalidation, pending checks, execution and the lifecycle owner are all
 * forwarded from this holder to childBinding, so both holders move through the same states
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import norririx.vn.melbenex.presentation.view.GradientTextButtonView;

import binding.ViewBindingHolder;

public final class ItemLanguageBinding extends AbstractGradientButtonBinding {
  /**
   * This field describes included layouts for mapBindings. Row 0 of its layouts, indexes and
   * layoutIds arrays is filled in the static block below.
   */
  public static final app.support.IncludedLayouts sIncludes = new app.support.IncludedLayouts();

  public static final SparseIntArray sViewsWithIds;
  static {
    // One include is registered: the layout named "item_language" goes to slot 1 with the matching
    // layout id. Slot 1 is later read as the AnimatedBannerBinding child rather than as a view.
    final String[] includeLayouts = {"item_language"};
    final int[] includeIndexes = {1};
    final int[] includeLayoutIds = {2131558563};
    ((String[][]) sIncludes.layouts)[0] = includeLayouts;
    ((int[][]) sIncludes.indexes)[0] = includeIndexes;
    ((int[][]) sIncludes.layoutIds)[0] = includeLayoutIds;
    // Keys map to slots 2 to 10. Slots 5 to 10 feed the superclass, while slots 2 to 4 are mapped
    // but not passed on here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362453, 2);
    sViewsWithIds.put(2131362056, 3);
    sViewsWithIds.put(2131363051, 4);
    sViewsWithIds.put(2131362059, 5);
    sViewsWithIds.put(2131362063, 6);
    sViewsWithIds.put(2131362256, 7);
    sViewsWithIds.put(2131362959, 8);
    sViewsWithIds.put(2131362813, 9);
    sViewsWithIds.put(2131363089, 10);
  }

  public long mDirtyFlags = -1L;

  public ItemLanguageBinding(View root) {
    // The 11 is the slot count: the root at slot 0, the include at slot 1 and the nine keyed
    // indexes.
    this(root, ViewBindingHolder.mapBindings(root, 11, sIncludes, sViewsWithIds));
  }

  // The views are mapped before the superclass receives them
  private ItemLanguageBinding(View root, Object[] bindings) {
    super(null, root, (GradientTextButtonView) bindings[5], (AppCompatImageView) bindings[6],
        (FrameLayout) bindings[7], (AnimatedBannerBinding) bindings[1], (ProgressBar) bindings[9],
        (AppCompatImageView) bindings[8], (TextView) bindings[10]);
    // This sets the child's containingBinding to this holder, which happens only when an include
    // was found.
    ViewBindingHolder childBinding = this.childBinding;
    if (childBinding != null) {
        childBinding.containingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The value is 2 here, not 1 as in the single-holder classes, and it is the only nonzero
        // value this class sets.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated together with this holder, so a full refresh also marks the
    // included layout dirty.
    childBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // This holder counts as pending if either its own flags are nonzero or the child reports
    // pending work.
    if (childBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // If the child is already executing, it is only asked to rebind later, which avoids
    // re-entering its executeBindings. Otherwise its pending work runs now, with executingBindings
    // set to true around the call and reset to false afterwards.
    ViewBindingHolder childBinding = this.childBinding;
    if(childBinding.executingBindings) {
        childBinding.requestRebind();
    } else {
        boolean hasChildPendingBindings = childBinding.hasPendingBindings();
        if (hasChildPendingBindings) {
            childBinding.executingBindings = true;
            childBinding.executeBindings();
            childBinding.executingBindings = false;
        }
    }
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    childBinding.setLifecycleOwner(lifecycleOwner);
  }
}
