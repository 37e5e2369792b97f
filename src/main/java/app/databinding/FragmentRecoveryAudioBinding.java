/*
 * Concrete binding over AudioBindingBase, which has no view fields. mapBindings still builds an
 * 8-slot array from the seven-entry id table, but the private constructor reads only slot 0,
 * clearing that ConstraintLayout's tag, then calls setRootTag and invalidateAll, so no other view
 * is kept on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import binding.ViewBindingHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentRecoveryAudioBinding extends AudioBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The -1 lasts only until invalidateAll runs at the end of the private constructor.
     */
    public long dirtyFlags = -1;

    // View ids mapped to their slot in the bound views array.
    static {
        sViewsWithIds.put(2131362056, 1);
        sViewsWithIds.put(2131363089, 2);
        sViewsWithIds.put(2131362409, 3);
        sViewsWithIds.put(2131363078, 4);
        sViewsWithIds.put(2131362391, 5);
        sViewsWithIds.put(2131362833, 6);
        sViewsWithIds.put(2131362061, 7);
    }

    public FragmentRecoveryAudioBinding(View root) {
        this(root, ViewBindingHolder.mapBindings(root, 8, null, sViewsWithIds));
    }

    private FragmentRecoveryAudioBinding(View root, Object[] bindings) {
        // Root first, a count of 0 and a null component, the order AudioBindingBase expects.
        super(root, 0, null);
    ConstraintLayout main    = (ConstraintLayout) bindings[0];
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
