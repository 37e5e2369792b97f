/*
 * Holds a footer row's title and subtitle, a content layout, two side containers and an included
 * button binding, all set once from constructor arguments; the include arrives already built, so
 * this class does not create it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

/**
 * Holds an included IncludeBinding beside plain views; the include is passed in already
 * built.
 */
public abstract class ListFooterBinding extends ViewBindingHolder {
  public final IncludeBinding buttonInclude;

  public final ConstraintLayout contentLayout;

  public final FrameLayout rightContainer;

  public final TextView subtitleText;

  public final TextView titleText;

  public final FrameLayout leftContainer;

  /**
   * Arguments run title, subtitle, content layout, left container, include, right container, which
   * is not the field order.
   */
  public ListFooterBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText, ConstraintLayout contentLayout, FrameLayout leftContainer,
      IncludeBinding buttonInclude, FrameLayout rightContainer) {
    super(_root, 0, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.leftContainer = leftContainer;
    this.buttonInclude = buttonInclude;
    this.rightContainer = rightContainer;
  }
}
