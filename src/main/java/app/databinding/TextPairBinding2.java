/*
 * Holds a title, a subtitle, a content layout and an end container, each assigned once from
 * constructor arguments in that order, while the root and binding component go to the
 * ViewBindingHolder base.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

public abstract class TextPairBinding2 extends ViewBindingHolder {
  public final ConstraintLayout contentLayout;

  public final FrameLayout endContainer;

  public final TextView subtitleText;

  public final TextView titleText;

  public TextPairBinding2(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText, ConstraintLayout contentLayout, FrameLayout endContainer) {
    super(_root, 0, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.endContainer = endContainer;
  }
}
