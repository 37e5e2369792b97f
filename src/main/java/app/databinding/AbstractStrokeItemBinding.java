package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.melbenex.presentation.view.StrokeTextView;

import binding.ViewBindingHolder;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract holder for an option row made of an icon, a Lottie animation and a stroked title. The
 * constructor stores each view once in a final field.
 */
public abstract class AbstractStrokeItemBinding extends ViewBindingHolder {
  public final AppCompatImageView iconView;

  public final LottieAnimationView animationView;

  public final StrokeTextView strokeTitleView;

  public AbstractStrokeItemBinding(Object _bindingComponent, View _root, AppCompatImageView ivIcon,
      LottieAnimationView lottieAnimation, StrokeTextView txtTitleOption) {
    super(_root, 0, _bindingComponent);
    this.iconView = ivIcon;
    this.animationView = lottieAnimation;
    this.strokeTitleView = txtTitleOption;
  }
}
