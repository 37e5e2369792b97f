/*
 * Holds a FrameLayout and a ConstraintLayout for subclasses; the constructor passes root, 0 and
 * bindingComponent to ViewBindingHolder and then sets both final fields once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

public abstract class FrameContainerBaseBinding extends ViewBindingHolder	{

	public final FrameLayout frameView;
	public final ConstraintLayout rootLayout;

	public FrameContainerBaseBinding(final Object bindingComponent, final View root, final FrameLayout frameView, final ConstraintLayout rootLayout)	{
		super(root, 0, bindingComponent);
		this.frameView = frameView;
		this.rootLayout = rootLayout;
	}
}
