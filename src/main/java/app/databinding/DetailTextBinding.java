/*
 * Holds a title and a subtitle TextView, set once in the constructor, while the root view and
 * binding component go to the ViewBindingHolder base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.ViewBindingHolder;

public abstract class DetailTextBinding extends ViewBindingHolder {
  public final TextView titleText;

  public final TextView subtitleText;

  public DetailTextBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText) {
    super(_root, 0, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
