/*
 * Abstract holder for one ConstraintLayout, which the constructor takes as conHeader and exposes
 * as contentLayout for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

public abstract class AbstractContainerBinding extends ViewBindingHolder {
  public final ConstraintLayout contentLayout;

  public AbstractContainerBinding(Object _bindingComponent, View _root,
      ConstraintLayout conHeader) {
    super(_root, 0, _bindingComponent);
    this.contentLayout = conHeader;
  }
}
