/*
 * Holds three image views, a frame and a label for an image row. The constructor assigns them
 * once, in parameter order, and because the fields are final they are never replaced.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import binding.ViewBindingHolder;

public abstract class ImageRowBaseBinding extends ViewBindingHolder	{

	public final AppCompatImageView iconView;
	public final AppCompatImageView badgeView;
	public final FrameLayout frameView;
	public final AppCompatImageView actionView;
	public final TextView labelView;

	/**
	 * Three parameters share the type AppCompatImageView, so swapping two of them in a super call
	 * compiles but binds the wrong view.
	 */
	public ImageRowBaseBinding(final Object bindingComponent, final View root, final AppCompatImageView iconView, final AppCompatImageView badgeView, final FrameLayout frameView, final AppCompatImageView actionView, final TextView labelView)	{
		super(root, 0, bindingComponent);
		this.iconView = iconView;
		this.badgeView = badgeView;
		this.frameView = frameView;
		this.actionView = actionView;
		this.labelView = labelView;
	}
}
