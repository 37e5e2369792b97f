/*
 * Abstract holder for five views of a button bar, each stored once by the constructor in a public
 * final field and read directly by subclasses and callers. It adds no behaviour to
 * ViewBindingHolder beyond keeping these references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import binding.ViewBindingHolder;

public abstract class AbstractButtonBarBinding extends ViewBindingHolder {
  public final AppCompatButton positiveButton;

  public final AppCompatButton negativeButton;

  /**
   * This field holds a nested holder for an included layout, not a plain view.
   */
  public final IncludeBinding pickerView;

  public final ImageView iconView;

  public final FrameLayout overlayLayout;

  /**
   * The parameter names differ from the field names: btnDone becomes positiveButton, layoutBottom
   * becomes pickerView and fullScreen becomes overlayLayout.
   */
  public AbstractButtonBarBinding(Object _bindingComponent, View _root,
      AppCompatButton btnDone, AppCompatButton btnCancel, IncludeBinding layoutBottom,
      ImageView ivButtonCancel, FrameLayout fullScreen) {
    super(_root, 0, _bindingComponent);
    this.positiveButton = btnDone;
    this.negativeButton = btnCancel;
    this.pickerView = layoutBottom;
    this.iconView = ivButtonCancel;
    this.overlayLayout = fullScreen;
  }
}
