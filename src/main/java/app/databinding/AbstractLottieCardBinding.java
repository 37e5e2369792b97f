package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import binding.ViewBindingHolder;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract holder for a card with two images, a Lottie animation and a title, each stored once in
 * a final field by the constructor.
 */
public abstract class AbstractLottieCardBinding extends ViewBindingHolder {
  public final AppCompatImageView leadingImage;

  public final AppCompatImageView trailingImage;

  public final LottieAnimationView animationView;

  public final TextView titleView;

  /**
   * ItemLottieCardBinding fills these parameters in order from binding slots 4, 2, 5 and 3, so the
   * leading image comes from slot 4, not slot 1.
   */
  public AbstractLottieCardBinding(Object _bindingComponent, View _root, AppCompatImageView imgLeft,
      AppCompatImageView btnSelected, LottieAnimationView lavSelectedItem, TextView txtNameScreenOption) {
    super(_root, 0, _bindingComponent);
    this.leadingImage = imgLeft;
    this.trailingImage = btnSelected;
    this.animationView = lavSelectedItem;
    this.titleView = txtNameScreenOption;
  }
}
