/*
 * Concrete binding built on ContentDetailBinding. mapBindings fills a 13-slot array from the root,
 * and the private constructor passes nine slots to the base fields, wrapping the included toolbar
 * only when its slot is filled, then clears the tags of the overlay frame and the slot-0
 * LinearLayout before setRootTag and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBindingHolder;

public final class WelcomeActivityBinding extends ContentDetailBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    // View ids mapped to their slot in the bound views array.
    static {
        sViewsWithIds.put(2131362338, 2);
        sViewsWithIds.put(2131362255, 3);
        sViewsWithIds.put(2131362404, 4);
        sViewsWithIds.put(2131362385, 5);
        sViewsWithIds.put(2131362261, 6);
        sViewsWithIds.put(2131362413, 7);
        sViewsWithIds.put(2131362388, 8);
        sViewsWithIds.put(2131362250, 9);
        sViewsWithIds.put(2131362374, 10);
        sViewsWithIds.put(2131362377, 11);
        sViewsWithIds.put(2131363041, 12);
    }

    public WelcomeActivityBinding(View root) {
        this(root, ViewBindingHolder.mapBindings(root, 13, null, sViewsWithIds));
    }

    private WelcomeActivityBinding(View root, Object[] bindings) {
        // Positions map as header 9, body 3, footer 6, toolbar 2, thumbnail 11, preview 5, close
        // 8, overlay 1 and title 12; slot 1 has no entry in the id table, and slots 4, 7 and 10
        // reach no field.
        super(null, root, (FrameLayout) bindings[9], (FrameLayout) bindings[3], (FrameLayout) bindings[6], bindings[2] != null ? IncludeBinding.bind((View) bindings[2]) : null, (ImageView) bindings[11], (ImageView) bindings[5], (ImageView) bindings[8], (FrameLayout) bindings[1], (TextView) bindings[12]);
        this.overlayFrame.setTag(null);
        // Unlike the other bindings, slot 0 here is cast to LinearLayout, so a different root type
        // in the layout fails with a ClassCastException.
        LinearLayout main = (LinearLayout) bindings[0];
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
