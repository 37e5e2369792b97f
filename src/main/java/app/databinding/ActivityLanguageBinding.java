/*
 * Holds the views of a language picker layout and a one-bit dirty flag for the binding cycle. The
 * constructor hands the two line views to SimpleBaseBinding and then finds each remaining view by
 * its R.id in the root, so a view absent from the inflated layout leaves its field null.
 * invalidateAll marks the binding dirty and asks for a rebind, hasPendingBindings reports that
 * mark, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

import norririx.vn.melbenex.presentation.view.GradientTextButtonView;

public final class ActivityLanguageBinding extends SimpleBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at 0, so hasPendingBindings returns false until invalidateAll is first called; the
     * three methods below read and write it under this object's lock.
     */
    public long dirtyFlags;

    /**
     * The picker's views (LanguageActivity, LanguageDupActivity, LanguageFragment, and the loading
     * indicator of LanguageLoadingActivity), looked up by id
     * in the root.
     */
    public final AppCompatImageView btBack;
    public final GradientTextButtonView btDone;
    public final AppCompatImageView btTickDone;
    public final RecyclerView recyclerView;
    public final FrameLayout layoutAdNative;
    public final IncludeBinding includeShimmer;
    public final ProgressBar progressIndicator;
    public final TextView tvLoading;

    // View ids mapped to their slot in the bound views array.
    static {
        sViewsWithIds.put(2131362738, 1);
    }

    public ActivityLanguageBinding(Object component, View root, View topLine, View bottomLine) {
        super(component, root, topLine, bottomLine);
        this.btBack = root.findViewById(R.id.btBack);
        this.btDone = root.findViewById(R.id.btDone);
        this.btTickDone = root.findViewById(R.id.btTickDone);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.layoutAdNative = root.findViewById(R.id.layoutAdNative);
        // The shimmer placeholder is an included layout, so its view is wrapped in its own
        // IncludeBinding rather than kept as a plain view.
        this.includeShimmer = IncludeBinding.bind(root.findViewById(R.id.includeShimmer));
        this.progressIndicator = root.findViewById(R.id.progressIndicator);
        this.tvLoading = root.findViewById(R.id.tvLoading);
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
