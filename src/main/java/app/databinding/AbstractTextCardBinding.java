package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

/**
 * Abstract holder for a card with two text views, a ConstraintLayout body and a FrameLayout
 * footer, each set once by the constructor.
 */
public abstract class AbstractTextCardBinding extends ViewBindingHolder {
  public final TextView titleView;

  public final TextView subtitleView;

  public final ConstraintLayout contentLayout;

  public final FrameLayout footerLayout;

  /**
   * Arguments are positional: txtSpeedUp becomes titleView, txtReName becomes subtitleView,
   * conFullAds becomes contentLayout and frAdsFood becomes footerLayout.
   */
  public AbstractTextCardBinding(Object _bindingComponent, View _root, TextView txtSpeedUp,
      TextView txtReName, ConstraintLayout conFullAds, FrameLayout frAdsFood) {
    super(_root, 0, _bindingComponent);
    this.titleView = txtSpeedUp;
    this.subtitleView = txtReName;
    this.contentLayout = conFullAds;
    this.footerLayout = frAdsFood;
  }
}
