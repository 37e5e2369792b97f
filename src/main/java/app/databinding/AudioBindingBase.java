/*
 * Abstract holder that adds no fields, forwarding root, a count and the component to
 * ViewBindingHolder in that order.
 */
package app.databinding;

import android.view.View;

import binding.ViewBindingHolder;

public abstract class AudioBindingBase extends ViewBindingHolder {
    public AudioBindingBase(View root, int localFieldCount, Object component) {
        super(root, localFieldCount, component);
    }
}
