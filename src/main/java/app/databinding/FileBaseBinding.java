/*
 * Abstract holder for an icon, a container frame, an included toolbar binding and four text views,
 * all found by a subclass and stored here as given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.ViewBindingHolder;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class FileBaseBinding extends ViewBindingHolder {
    public final FrameLayout container;
    public final AppCompatImageView iconView;
    public final TextView extraText;
    public final TextView labelText;
    public final TextView subText;
    public final IncludeBinding toolbarInclude;
    public final TextView valueText;

    /**
     * Four of the arguments are TextViews in the order label, value, sub, extra, so a caller that
     * swaps two of them still compiles but fills the wrong fields.
     */
    public FileBaseBinding(Object component, View root, AppCompatImageView iconView, IncludeBinding toolbarInclude, FrameLayout container, TextView labelText, TextView valueText, TextView subText, TextView extraText) {
        super(root, 0, component);
        this.iconView = iconView;
        this.toolbarInclude = toolbarInclude;
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subText = subText;
        this.extraText = extraText;
    }
}
