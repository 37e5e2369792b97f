/*
 * Concrete binding built on MainBinding for a layout with a tab view and a ViewPager2. mapBindings
 * fills a 7-slot array from the root, and the private constructor takes the menu icon, content
 * frame, tab view and pager from their slots, wraps the included toolbar in an IncludeBinding when
 * that slot is filled, clears the tags of the content frame and the slot-0 layout, then calls
 * setRootTag and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import binding.ViewBindingHolder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import norririx.vn.melbenex.presentation.view.RecoveredTabView;

public final class FragmentRecoveredBinding extends MainBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    // View ids mapped to their slot in the bound views array.
    static {
        sViewsWithIds.put(2131362338, 2);
        sViewsWithIds.put(2131362056, 3);
        sViewsWithIds.put(2131363089, 4);
        sViewsWithIds.put(2131362965, 5);
        sViewsWithIds.put(2131363127, 6);
    }

    public FragmentRecoveredBinding(View root) {
        this(root, ViewBindingHolder.mapBindings(root, 7, null, sViewsWithIds));
    }

    private FragmentRecoveredBinding(View root, Object[] bindings) {
        // Slot 1 has no entry in the id table yet supplies the content frame; an empty slot 2
        // gives a null toolbarInclude, and slot 4 is passed to no field.
        super(null, root, (AppCompatImageView) bindings[3], bindings[2] != null ? IncludeBinding.bind((View) bindings[2]) : null, (FrameLayout) bindings[1], (RecoveredTabView) bindings[5], (ViewPager2) bindings[6]);
        this.contentFrame.setTag(null);
        ConstraintLayout main = (ConstraintLayout) bindings[0];
        main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
