/*
 * Concrete binding for a result layout built on ItemStatusBinding. mapBindings fills a 7-slot
 * array; the private constructor passes four slots to the base fields, copies them into the second
 * names above, casts slot 4 directly into tvScanResult, clears the slot-0 ConstraintLayout's tag,
 * then calls setRootTag and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import binding.ViewBindingHolder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentRecoveryResultBinding extends ItemStatusBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    /**
     * The result screen (fragment_recovery_result) under the names the result screen uses: back,
     * exit, recover again, the title, and the line telling how many files were recovered.
     */
    public final AppCompatImageView backButton;
    public final TextView exitView;
    public final TextView recoveryView;
    public final TextView titleView;
    public final TextView tvScanResult;

    // View ids mapped to their slot in the bound views array.
    static {
        sViewsWithIds.put(2131362056, 1);
        sViewsWithIds.put(2131363089, 2);
        sViewsWithIds.put(2131362467, 3);
        sViewsWithIds.put(2131363074, 4);
        sViewsWithIds.put(2131362086, 5);
        sViewsWithIds.put(2131362084, 6);
    }

    public FragmentRecoveryResultBinding(View root) {
        this(root, ViewBindingHolder.mapBindings(root, 7, null, sViewsWithIds));
    }

    private FragmentRecoveryResultBinding(View root, Object[] bindings) {
        // By position, statusIcon is slot 1, subtitleText slot 6, titleText slot 5 and valueText
        // slot 2; slot 3 reaches no field.
        super(null, root, (AppCompatImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2]);
        // The base names do not line up with these: titleText becomes recoveryView and valueText
        // becomes titleView, so titleView here is slot 2, not the base titleText.
        this.backButton = statusIcon;
        this.exitView = subtitleText;
        this.recoveryView = titleText;
        this.titleView = valueText;
        // The only view held outside the base fields; it is cast straight from its slot, so a
        // missing view leaves it null.
        this.tvScanResult = (TextView) bindings[4];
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
