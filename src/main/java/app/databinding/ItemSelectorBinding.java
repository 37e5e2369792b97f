package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.ViewBindingHolder;

import ads.NativeAdBinding;

/**
 * switchRow holds a NativeAdBinding, not a view. It is passed in already built.
 */
public abstract class ItemSelectorBinding extends ViewBindingHolder {
    public final FrameLayout frame;
    public final NativeAdBinding switchRow;

    public ItemSelectorBinding(Object component, View root, FrameLayout frame, NativeAdBinding switchRow) {
        super(root, 0, component);
        this.frame = frame;
        this.switchRow = switchRow;
    }
}
