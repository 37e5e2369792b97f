package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

/**
 * Four card containers, each paired with an icon, plus a background image; all fields are final.
 */
public abstract class GridCardBinding extends ViewBindingHolder {
  public final AppCompatImageView middleIcon;

  public final ConstraintLayout middleCard;

  public final ConstraintLayout bottomCard;

  public final AppCompatImageView sideIcon;

  public final AppCompatImageView bottomIcon;

  public final ConstraintLayout topCard;

  public final AppCompatImageView backgroundImage;

  public final ConstraintLayout sideCard;

  public final AppCompatImageView topIcon;

  /**
   * The implementation supplies these arguments by position, so this order must stay in step with
   * it.
   */
  public GridCardBinding(Object _bindingComponent, View _root, AppCompatImageView backgroundImage,
      ConstraintLayout topCard, ConstraintLayout middleCard, ConstraintLayout bottomCard,
      ConstraintLayout sideCard, AppCompatImageView topIcon, AppCompatImageView middleIcon,
      AppCompatImageView bottomIcon, AppCompatImageView sideIcon) {
    super(_root, 0, _bindingComponent);
    this.backgroundImage = backgroundImage;
    this.topCard = topCard;
    this.middleCard = middleCard;
    this.bottomCard = bottomCard;
    this.sideCard = sideCard;
    this.topIcon = topIcon;
    this.middleIcon = middleIcon;
    this.bottomIcon = bottomIcon;
    this.sideIcon = sideIcon;
  }
}
