/*
 * Holds an image view and a RecyclerView for subclasses, stored once by the constructor after
 * root, 0 and bindingComponent go to ViewBindingHolder.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingHolder;

public abstract class RecyclerBaseBinding extends ViewBindingHolder	{

	public final AppCompatImageView iconView;
	public final RecyclerView recyclerView;

	public RecyclerBaseBinding(final Object bindingComponent, final View root, final AppCompatImageView iconView, final RecyclerView recyclerView)	{
		super(root, 0, bindingComponent);
		this.iconView = iconView;
		this.recyclerView = recyclerView;
	}
}
