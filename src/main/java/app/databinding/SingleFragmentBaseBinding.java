/*
 * Keeps one content view for a subclass; the constructor takes root first and bindingComponent
 * last.
 */
package app.databinding;

import android.view.View;

import binding.ViewBindingHolder;

public abstract class SingleFragmentBaseBinding extends ViewBindingHolder	{

	public final View contentView;

	public SingleFragmentBaseBinding(final View root, final View contentView, final Object bindingComponent)	{
		super(root, 0, bindingComponent);
		this.contentView = contentView;
	}
}
