/*
 * Binding for a layout with no views of its own beyond the two line views, which it passes
 * straight to SimpleBaseBinding; the rest is the shared dirty-flag cycle, where invalidateAll sets
 * the flag to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ActivityMainBinding extends SimpleBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    // View ids mapped to their slot in the bound views array.
    static {
        sViewsWithIds.put(2131362739, 1);
    }

    public ActivityMainBinding(Object component, View root, View topLine, View bottomLine) {
        super(component, root, topLine, bottomLine);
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
