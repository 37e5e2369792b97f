/*
 * Holds a card grid's background image and four card containers, each with its icon, and exposes
 * the same eight cards and icons again under the sort-sheet names. Both sets of names are final
 * and assigned in one constructor, so each alias always refers to the same object as its
 * positional field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

public abstract class GridCardBinding extends ViewBindingHolder {
  /**
   * The sort sheet (bottom_sheet_sort_file) rows and their check marks under their view ids, the
   * names the sort sheet uses.
   */
  public final ConstraintLayout ctlDateNewToOld;
  public final ConstraintLayout ctlDateOldToNew;
  public final ConstraintLayout ctlSizeLargeToSmall;
  public final ConstraintLayout ctlSizeSmallToLarge;
  public final AppCompatImageView ivCheckDateNewToOld;
  public final AppCompatImageView ivCheckDateOldToNew;
  public final AppCompatImageView ivCheckSizeLargeToSmall;
  public final AppCompatImageView ivCheckSizeSmallToLarge;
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
   * Arguments run background first, then the four cards top, middle, bottom, side, then their
   * icons in the same order.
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
    // Sort-sheet mapping: the top card and icon serve date new to old, middle serves date old to
    // new, bottom serves size large to small, and side serves size small to large.
    this.ctlDateNewToOld = topCard;
    this.ctlDateOldToNew = middleCard;
    this.ctlSizeLargeToSmall = bottomCard;
    this.ctlSizeSmallToLarge = sideCard;
    this.ivCheckDateNewToOld = topIcon;
    this.ivCheckDateOldToNew = middleIcon;
    this.ivCheckSizeLargeToSmall = bottomIcon;
    this.ivCheckSizeSmallToLarge = sideIcon;
  }
}
