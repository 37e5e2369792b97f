/*
 * Concrete binding for the media preview layout. Its public constructor has mapBindings collect
 * the views of the root into a 23-slot array using the id-to-slot table, and the private
 * constructor casts chosen slots into the FileItemBinding2 fields, clears the tag of the
 * ConstraintLayout in slot 0, calls setRootTag on the root and marks the binding dirty. The flag
 * methods then only set, test and clear a single long.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBindingHolder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentPreviewMediaBinding extends FileItemBinding2 {
    public static final SparseIntArray sViewsWithIds;

    /**
     * The -1 set here is overwritten by invalidateAll at the end of the private constructor, since
     * field initializers run right after the super call.
     */
    public long dirtyFlags = -1;

    // View ids mapped to their slot in the bound views array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362056, 1);
        sViewsWithIds.put(2131362390, 2);
        sViewsWithIds.put(2131362260, 3);
        sViewsWithIds.put(2131362412, 4);
        sViewsWithIds.put(2131362405, 5);
        sViewsWithIds.put(2131362402, 6);
        sViewsWithIds.put(2131362460, 7);
        sViewsWithIds.put(2131363060, 8);
        sViewsWithIds.put(2131363059, 9);
        sViewsWithIds.put(2131362462, 10);
        sViewsWithIds.put(2131363065, 11);
        sViewsWithIds.put(2131363064, 12);
        sViewsWithIds.put(2131362455, 13);
        sViewsWithIds.put(2131363049, 14);
        sViewsWithIds.put(2131363048, 15);
        sViewsWithIds.put(2131362463, 16);
        sViewsWithIds.put(2131363080, 17);
        sViewsWithIds.put(2131363079, 18);
        sViewsWithIds.put(2131362454, 19);
        sViewsWithIds.put(2131363046, 20);
        sViewsWithIds.put(2131363045, 21);
        sViewsWithIds.put(2131362410, 22);
    }

    public FragmentPreviewMediaBinding(View root) {
        // 23 is one more than the highest slot in the table, 22, so every slot from 0 to 22 exists
        // in the array.
        this(root, ViewBindingHolder.mapBindings(root, 23, null, sViewsWithIds));
    }

    private FragmentPreviewMediaBinding(View root, Object[] bindings) {
        // Slots map to fields by position, for example slot 1 becomes iconView and so ivBack, and
        // slot 21 becomes nameText and so tvDate; slots 7, 8, 10, 11, 14, 16, 17, 19 and 20 are in
        // the table but passed to no field.
        super(null, root, (AppCompatImageView) bindings[1], (FrameLayout) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[22],
                (ShapeableImageView) bindings[4], (LinearLayout) bindings[13], (TextView) bindings[21], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[18]);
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
