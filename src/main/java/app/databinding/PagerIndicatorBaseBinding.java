/*
 * Holds the views of a paged screen: a ViewPager2, an IndicatorView, three frames, three texts,
 * the root ConstraintLayout and the binding of an included layout. Subclasses supply them all
 * through the constructor, which stores each one unchanged in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import norririx.vn.melbenex.presentation.view.IndicatorView;

import binding.ViewBindingHolder;

public abstract class PagerIndicatorBaseBinding extends ViewBindingHolder	{

	public final ConstraintLayout rootLayout;
	public final FrameLayout contentFrame;
	public final FrameLayout footerFrame;
	public final FrameLayout actionFrame;
	public final IncludeBinding includedBinding;
	public final IndicatorView indicatorView;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView counterView;
	public final ViewPager2 viewPager;

	/**
	 * Takes twelve arguments that callers must keep in this order, because several share a type
	 * and a swap would compile but assign the wrong view.
	 */
	public PagerIndicatorBaseBinding(final Object bindingComponent, final View root, final ConstraintLayout rootLayout, final FrameLayout contentFrame, final FrameLayout footerFrame, final FrameLayout actionFrame, final IncludeBinding includedBinding, final IndicatorView indicatorView, final TextView titleView, final TextView subtitleView, final TextView counterView, final ViewPager2 viewPager)	{
		super(root, 0, bindingComponent);
		this.rootLayout = rootLayout;
		this.contentFrame = contentFrame;
		this.footerFrame = footerFrame;
		this.actionFrame = actionFrame;
		this.includedBinding = includedBinding;
		this.indicatorView = indicatorView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.counterView = counterView;
		this.viewPager = viewPager;
	}
}
