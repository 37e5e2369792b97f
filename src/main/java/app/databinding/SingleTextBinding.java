package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.ViewBindingHolder;

/**
 * Binding with one label text view; DEFAULT_VALUE is 0.
 */
public abstract class SingleTextBinding extends ViewBindingHolder {
  public static final int DEFAULT_VALUE;

  public final TextView labelText;

  static {
    DEFAULT_VALUE = 0;
  }

  public SingleTextBinding(Object _bindingComponent, View _root, TextView labelText) {
    super(_root, 0, _bindingComponent);
    this.labelText = labelText;
  }
}
