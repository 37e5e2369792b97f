package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.ViewBindingHolder;

/**
 * switchRow holds an IncludeBinding, not a view. It is passed in already built.
 */
public abstract class ItemSelectorBinding extends ViewBindingHolder {
    public final FrameLayout frame;
    public final IncludeBinding switchRow;

    public ItemSelectorBinding(Object component, View root, FrameLayout frame, IncludeBinding switchRow) {
        super(root, 0, component);
        this.frame = frame;
        this.switchRow = switchRow;
    }
}
