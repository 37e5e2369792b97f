/*
 * Builds a ProfileSummaryBinding from an inflated root: mapBindings fills a 22-slot array using
 * the key table, and the private constructor casts twenty of those slots into the base's
 * positional arguments. A dirty flag under the object's lock tracks pending binds, and
 * executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import binding.ViewBindingHolder;

public final class ProfileSummaryBindingImpl extends ProfileSummaryBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Keys fill slots 1 to 21, and slot 0 holds the LinearLayout cast in the constructor, which is
    // why mapBindings is asked for 22 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363089, 1);
    sViewsWithIds.put(2131362085, 2);
    sViewsWithIds.put(2131362452, 3);
    sViewsWithIds.put(2131363031, 4);
    sViewsWithIds.put(2131362376, 5);
    sViewsWithIds.put(2131362458, 6);
    sViewsWithIds.put(2131363054, 7);
    sViewsWithIds.put(2131362383, 8);
    sViewsWithIds.put(2131362457, 9);
    sViewsWithIds.put(2131363053, 10);
    sViewsWithIds.put(2131362382, 11);
    sViewsWithIds.put(2131362459, 12);
    sViewsWithIds.put(2131363055, 13);
    sViewsWithIds.put(2131362384, 14);
    sViewsWithIds.put(2131362456, 15);
    sViewsWithIds.put(2131363052, 16);
    sViewsWithIds.put(2131362381, 17);
    sViewsWithIds.put(2131362152, 18);
    sViewsWithIds.put(2131363043, 19);
    sViewsWithIds.put(2131363044, 20);
    sViewsWithIds.put(2131362378, 21);
  }

  public ProfileSummaryBindingImpl(View root) {
    this(root, ViewBindingHolder.mapBindings(root, 22, null, sViewsWithIds));
  }

  // Takes the views mapped from the layout, indexed as in sViewsWithIds.
  private ProfileSummaryBindingImpl(View root, Object[] bindings) {
    // Slot trace for one filter row: headerRow comes from slot 3, titleText from 4 and shareIcon
    // from 5, so todayCard, todaySubtitle and todayMarkIcon resolve to slots 3, 4 and 5. Custom
    // draws on slots 18, 19, 21 and 20. Changing a slot here moves the view under both of its
    // names.
    super(null, root
        , (AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[18]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[21]
        , (AppCompatImageView) bindings[17]
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[14]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[12]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[19]
        , (MaterialTextView) bindings[20]
        , (MaterialTextView) bindings[16]
        , (MaterialTextView) bindings[10]
        , (MaterialTextView) bindings[7]
        , (MaterialTextView) bindings[13]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // The root tag is set after the slot-0 tag is cleared, and invalidateAll then sets the flag to
    // 1, replacing the all-ones start value.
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
