/*
 * Concrete binding that fills FragmentListBinding from a 9-slot array built by mapBindings with
 * the id table below. The private constructor passes slots 1, 5, 8, 3 and 7 as the empty box,
 * second box, RecyclerView, count text and title text, clears the tag of the ConstraintLayout in
 * slot 0, calls setRootTag and marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBindingHolder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentRecoveredListBinding extends FragmentListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    // View ids mapped to their slot in the bound views array.
    static {
        sViewsWithIds.put(2131362461, 1);
        sViewsWithIds.put(2131362399, 2);
        sViewsWithIds.put(2131363063, 3);
        sViewsWithIds.put(2131363062, 4);
        sViewsWithIds.put(2131362464, 5);
        sViewsWithIds.put(2131362414, 6);
        sViewsWithIds.put(2131363094, 7);
        sViewsWithIds.put(2131362833, 8);
    }

    public FragmentRecoveredListBinding(View root) {
        this(root, ViewBindingHolder.mapBindings(root, 9, null, sViewsWithIds));
    }

    private FragmentRecoveredListBinding(View root, Object[] bindings) {
        // Slots 2, 4 and 6 are in the table but reach no field; since slot 1 becomes emptyLayout,
        // lnNoFile is that same slot-1 box.
        super(null, root, (LinearLayout) bindings[1], (LinearLayout) bindings[5], (RecyclerView) bindings[8], (TextView) bindings[3], (TextView) bindings[7]);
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
