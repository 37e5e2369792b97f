package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.melbenex.presentation.view.GradientTextView;

import binding.ViewBindingHolder;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base class for the ad loading dialog: a close icon, the shimmer include, the frame the native ad
 * goes into, a Lottie animation, a text and a gradient title.
 */
public abstract class NativeAdBinding extends ViewBindingHolder {
  public final AppCompatImageView btClose;

  /**
   * Null when the include is missing from the layout.
   */
  public final IncludeBinding shimmerInclude;

  public final FrameLayout contentLayout;

  public final LottieAnimationView animationView;

  public final TextView tvContent;

  public final GradientTextView tvTitle;

  /**
   * Each view is stored as given; shimmerInclude may be null, and the other views are not checked.
   */
  public NativeAdBinding(Object _bindingComponent, View _root, AppCompatImageView btClose,
      IncludeBinding shimmerInclude, FrameLayout contentLayout, LottieAnimationView animationView,
      TextView tvContent, GradientTextView tvTitle) {
    super(_root, 0, _bindingComponent);
    this.btClose = btClose;
    this.shimmerInclude = shimmerInclude;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
