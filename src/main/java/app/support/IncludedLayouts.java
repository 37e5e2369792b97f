package app.support;

import androidx.databinding.ViewDataBinding;

/**
 * The layouts included by a binding's root: the only bound view group in the app's layouts that
 * holds includes, so one slot is enough.
 */
public class IncludedLayouts extends ViewDataBinding.IncludedLayouts {
    public IncludedLayouts() {
        super(1);
    }
}
