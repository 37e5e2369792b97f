/*
 * Abstract holder for one status icon and three text views, stored in final fields as passed by a
 * subclass; super receives the root, a count of 0 and the component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.ViewBindingHolder;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ItemStatusBinding extends ViewBindingHolder {
    public final AppCompatImageView statusIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    public ItemStatusBinding(Object component, View root, AppCompatImageView statusIcon, TextView subtitleText, TextView titleText, TextView valueText) {
        super(root, 0, component);
        this.statusIcon = statusIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
