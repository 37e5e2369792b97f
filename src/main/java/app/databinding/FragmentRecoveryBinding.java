/*
 * Concrete binding for a media list layout built on ItemPreviewBinding. mapBindings fills an
 * 11-slot array; the private constructor passes eight slots to the base fields, copies six of
 * those fields into second names, binds the included divider when its slot is filled, clears the
 * tags of the frame and the slot-0 ConstraintLayout, and finishes with setRootTag and
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.ViewBindingHolder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentRecoveryBinding extends ItemPreviewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    /**
     * The media list screen (fragment_recovery) under its view ids, the names the list screen
     * uses.
     */
    public final AppCompatImageView ivBack;
    public final TextView tvTitle;
    public final AppCompatImageView chkSelect;
    public final AppCompatImageView btnFilter;
    public final AppCompatImageView btnSort;
    public final TextView btRecoverNow;

    // View ids mapped to their slot in the bound views array.
    static {
        sViewsWithIds.put(2131362035, 2);
        sViewsWithIds.put(2131362056, 3);
        sViewsWithIds.put(2131363089, 4);
        sViewsWithIds.put(2131362409, 5);
        sViewsWithIds.put(2131363078, 6);
        sViewsWithIds.put(2131362391, 7);
        sViewsWithIds.put(2131362411, 8);
        sViewsWithIds.put(2131362833, 9);
        sViewsWithIds.put(2131362061, 10);
    }

    public FragmentRecoveryBinding(View root) {
        this(root, ViewBindingHolder.mapBindings(root, 11, null, sViewsWithIds));
    }

    private FragmentRecoveryBinding(View root, Object[] bindings) {
        // Slot 1 is not in the id table yet becomes frameLayout; the rest go in order imageView 3,
        // labelText 10, playIcon 7, favoriteIcon 5, shareIcon 8, listView 9, timeText 4, and slot
        // 6 reaches no field.
        super(null, root, (AppCompatImageView) bindings[3], (TextView) bindings[10], (FrameLayout) bindings[1], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[8],
                (RecyclerView) bindings[9], (TextView) bindings[4]);
        // These read the base fields, so each second name is the same view: ivBack is slot 3,
        // tvTitle slot 4, chkSelect slot 5, btnFilter slot 7, btnSort slot 8 and btRecoverNow slot
        // 10.
        this.ivBack = imageView;
        this.tvTitle = timeText;
        this.chkSelect = favoriteIcon;
        this.btnFilter = playIcon;
        this.btnSort = shareIcon;
        this.btRecoverNow = labelText;
        // An empty slot 2 is skipped rather than passed as null to DividerIncludeBinding.bind.
        if (bindings[2] != null) {
                         DividerIncludeBinding.bind((View) bindings[2]);
        }
        this.frameLayout.setTag(null);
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
