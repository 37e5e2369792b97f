/*
 * Holds the four child views of an animated banner row, fixed once at construction, while the root
 * and binding component go to the ViewBindingHolder base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import binding.ViewBindingHolder;

public abstract class AnimatedBannerBinding extends ViewBindingHolder {
  public final AppCompatImageView startIcon;

  public final LottieAnimationView animationView;

  public final TextView captionText;

  public final AppCompatImageView endIcon;

  /**
   * Arguments run start icon, end icon, animation, caption, which is not the field order; the two
   * icons share a type, so swapping them still compiles.
   */
  public AnimatedBannerBinding(Object _bindingComponent, View _root,
      AppCompatImageView startIcon, AppCompatImageView endIcon, LottieAnimationView animationView,
      TextView captionText) {
    super(_root, 0, _bindingComponent);
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.animationView = animationView;
    this.captionText = captionText;
  }
}
