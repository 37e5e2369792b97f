/*
 * Abstract base that stores two line views, taken in top then bottom order, and passes root, 0 and
 * component up.
 */
package app.databinding;

import android.view.View;

import binding.ViewBindingHolder;

public abstract class SimpleBaseBinding extends ViewBindingHolder {
    public final View bottomLine;
    public final View topLine;

    public SimpleBaseBinding(Object component, View root, View topLine, View bottomLine) {
        super(root, 0, component);
        this.topLine = topLine;
        this.bottomLine = bottomLine;
    }
}
