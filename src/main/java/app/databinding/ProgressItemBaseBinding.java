/*
 * Holds the views of a progress row: an icon, a ProgressView, four texts, a frame and the binding
 * of an included layout. The constructor stores each argument in a final field without checks, so
 * includedBinding is null whenever the caller passes null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.melbenex.presentation.view.ProgressView;

import binding.ViewBindingHolder;

public abstract class ProgressItemBaseBinding extends ViewBindingHolder	{

	public final AppCompatImageView iconView;
	public final IncludeBinding includedBinding;
	public final FrameLayout contentFrame;
	public final ProgressView progressView;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView valueView;
	public final TextView footerView;

	/**
	 * Four TextView parameters sit side by side, so swapping two of them compiles but binds the
	 * wrong text.
	 */
	public ProgressItemBaseBinding(final Object bindingComponent, final View root, final AppCompatImageView iconView, final IncludeBinding includedBinding, final FrameLayout contentFrame, final ProgressView progressView, final TextView titleView, final TextView subtitleView, final TextView valueView, final TextView footerView)	{
		super(root, 0, bindingComponent);
		this.iconView = iconView;
		this.includedBinding = includedBinding;
		this.contentFrame = contentFrame;
		this.progressView = progressView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.valueView = valueView;
		this.footerView = footerView;
	}
}
