package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.melbenex.presentation.view.GradientTextButtonView;

import binding.ViewBindingHolder;

/**
 * Abstract holder for the views of a gradient button row: the button, two icons, a frame, a
 * progress bar, a label and a nested child holder. The constructor stores each reference once in a
 * final field. ItemLanguageBinding builds on it and drives the child holder from its own
 * invalidate, execute and lifecycle calls.
 */
public abstract class AbstractGradientButtonBinding extends ViewBindingHolder {
  public final GradientTextButtonView gradientButton;

  public final AppCompatImageView iconView;

  public final FrameLayout frameLayout;

  /**
   * This is a nested holder rather than a view, so subclasses must forward invalidation and
   * execution to it themselves.
   */
  public final AnimatedBannerBinding childBinding;

  public final ProgressBar progressBar;

  public final AppCompatImageView checkIcon;

  public final TextView labelView;

  public AbstractGradientButtonBinding(Object _bindingComponent, View _root,
      GradientTextButtonView btnGal, AppCompatImageView ivLottie, FrameLayout groupGallery,
      AnimatedBannerBinding nativeAdsLottie, ProgressBar progressBar, AppCompatImageView imCheck,
      TextView textView4) {
    // The integer argument to the superclass is 1 here, where the other abstract holders in this
    // package pass 0.
    super(_root, 1, _bindingComponent);
    this.gradientButton = btnGal;
    this.iconView = ivLottie;
    this.frameLayout = groupGallery;
    this.childBinding = nativeAdsLottie;
    this.progressBar = progressBar;
    this.checkIcon = imCheck;
    this.labelView = textView4;
  }
}
