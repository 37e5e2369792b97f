package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import binding.ViewBindingHolder;

/**
 * Binding for an icon and a label; DEFAULT_VALUE is fixed at 0 in the static block.
 */
public abstract class TitleBinding extends ViewBindingHolder {
  public static final int DEFAULT_VALUE;

  public final AppCompatImageView iconView;

  public final TextView labelText;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleBinding(Object _bindingComponent, View _root, AppCompatImageView iconView,
      TextView labelText) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.labelText = labelText;
  }
}
