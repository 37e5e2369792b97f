/*
 * Holds the views of a layout with two buttons, an image, a frame and an included sub-layout.
 * Subclasses look these views up in a view tree and hand them to the constructor, which stores
 * each one once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import binding.ViewBindingHolder;

public abstract class ButtonBarBaseBinding extends ViewBindingHolder	{

	public final AppCompatButton positiveButton;
	public final AppCompatButton negativeButton;
	public final IncludeBinding includedBinding;
	public final ImageView imageView;
	public final FrameLayout frameView;

	/**
	 * Each argument is stored as given, so includedBinding is null whenever the caller passes null
	 * for a layout without that include.
	 */
	public ButtonBarBaseBinding(final Object bindingComponent, final View root, final AppCompatButton positiveButton, final AppCompatButton negativeButton, final IncludeBinding includedBinding, final ImageView imageView, final FrameLayout frameView)	{
		super(root, 0, bindingComponent);
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
		this.includedBinding = includedBinding;
		this.imageView = imageView;
		this.frameView = frameView;
	}
}
