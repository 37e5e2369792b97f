package app.databinding;

import android.view.View;

import binding.ViewBindingHolder;

/**
 * Base class for a dialog layout whose binding keeps none of its views.
 */
public abstract class AbstractDialogBinding extends ViewBindingHolder {
  public AbstractDialogBinding(View root, int localFieldCount, Object bindingComponent) {
    // This class adds no fields, so the subclass's counts are passed through unchanged.
    super(root, localFieldCount, bindingComponent);
  }
}
