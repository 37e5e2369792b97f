/*
 * Holds the subscription screen's views for a subclass that looks them up. The constructor takes
 * all eighteen views and stores each in a final field. It does no lookup and has no dirty flags or
 * rebind of its own. Callers reach the views through these public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import binding.ViewBindingHolder;

/**
 * Base class for the subscription screen: the buy button, the plan texts and the best-choice
 * badge. The tvPlan*, *BestChoice and layoutPlan* names are the ones the subscription screen's code
 * uses.
 */
public abstract class SettingsBaseBinding extends ViewBindingHolder {
  public final MaterialButton btnSubscribe;

  public final AppCompatImageView imgBestChoice;

  public final ImageView headerImage;

  public final AppCompatTextView tvBestChoice;

  public final AppCompatTextView planLabel;

  public final AppCompatTextView tvPlanPeriod2;

  public final AppCompatTextView tvPlanPrice;

  public final AppCompatTextView tvPlanPriceOrigin;

  public final AppCompatTextView tvPlanThen;

  public final AppCompatTextView tvPlanTitle;

  public final AppCompatTextView tvPlanTrial;

  /**
   * footerText and noteText are declared as plain TextView, unlike the other texts, so their views
   * need not be AppCompat ones.
   */
  public final TextView footerText;

  public final TextView noteText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * The three plan rows are typed as plain View, so only View methods such as visibility and click
   * handling are reachable without a cast.
   */
  public final View layoutPlan1;

  public final View layoutPlan2;

  public final View layoutPlan3;

  public SettingsBaseBinding(Object _bindingComponent, View _root, MaterialButton btnSubscribe,
      AppCompatImageView imgBestChoice, ImageView headerImage, AppCompatTextView tvBestChoice,
      AppCompatTextView planLabel, AppCompatTextView tvPlanPeriod2, AppCompatTextView tvPlanPrice,
      AppCompatTextView tvPlanPriceOrigin, AppCompatTextView tvPlanThen,
      AppCompatTextView tvPlanTitle, AppCompatTextView tvPlanTrial, TextView footerText,
      TextView noteText, AppCompatTextView titleText, AppCompatTextView subtitleText,
      View layoutPlan1, View layoutPlan2, View layoutPlan3) {
    // Java requires the super call first, so the views are stored after it, in the order the
    // parameters are listed. Nothing here checks them for null.
    super(_root, 0, _bindingComponent);
    this.btnSubscribe = btnSubscribe;
    this.imgBestChoice = imgBestChoice;
    this.headerImage = headerImage;
    this.tvBestChoice = tvBestChoice;
    this.planLabel = planLabel;
    this.tvPlanPeriod2 = tvPlanPeriod2;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanPriceOrigin = tvPlanPriceOrigin;
    this.tvPlanThen = tvPlanThen;
    this.tvPlanTitle = tvPlanTitle;
    this.tvPlanTrial = tvPlanTrial;
    this.footerText = footerText;
    this.noteText = noteText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.layoutPlan1 = layoutPlan1;
    this.layoutPlan2 = layoutPlan2;
    this.layoutPlan3 = layoutPlan3;
  }
}
