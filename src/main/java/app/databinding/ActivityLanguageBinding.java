package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ActivityLanguageBinding extends SimpleBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at 0, and this constructor never calls invalidateAll. hasPendingBindings therefore
     * reports false until invalidateAll runs.
     */
    public long dirtyFlags;

    // View ids mapped to their slot in the bound views array.
    static {
        sViewsWithIds.put(2131362738, 1);
    }

    public ActivityLanguageBinding(Object component, View root, View topLine, View bottomLine) {
        // Views arrive already looked up. Nothing here maps the root or clears tags.
        super(component, root, topLine, bottomLine);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                // Nothing is bound, so executing only clears the flags.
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
