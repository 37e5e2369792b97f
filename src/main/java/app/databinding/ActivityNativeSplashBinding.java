/*
 * Binding whose frame and prebuilt switchRow binding are passed unchanged to ItemSelectorBinding.
 * Its dirty flag starts at 0; invalidateAll raises it to 1 and requests a rebind,
 * hasPendingBindings returns true while it is nonzero, and executeBindings drops it back to 0
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class ActivityNativeSplashBinding extends ItemSelectorBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    // View ids mapped to their slot in the bound views array.
    static {
        sViewsWithIds.put(2131362893, 1);
    }

    public ActivityNativeSplashBinding(Object component, View root, FrameLayout frame, IncludeBinding switchRow) {
        super(component, root, frame, switchRow);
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
