/*
 * Holds twenty views of a filter sheet under positional names and exposes sixteen of them again
 * under filter-row names. Every alias is assigned from a constructor argument, so both names
 * always point at the same view. The constructor is the only place fields are set, and its
 * argument order decides which view each row name gets.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import binding.ViewBindingHolder;

public abstract class ProfileSummaryBinding extends ViewBindingHolder {
  /**
   * The filter sheet (bottom_sheet_filter) rows under the names the filter sheet uses, in the
   * layout order: today, last 7 days, since last update, all, then the custom range row with its
   * range text. Each row has its title and its check mark.
   */
  public final LinearLayout todayCard;
  public final MaterialTextView todaySubtitle;
  public final AppCompatImageView todayMarkIcon;
  public final LinearLayout last7DaysCard;
  public final MaterialTextView last7DaysSubtitle;
  public final AppCompatImageView last7DaysMarkIcon;
  public final LinearLayout sinceLastUpdateCard;
  public final MaterialTextView sinceLastUpdateSubtitle;
  public final AppCompatImageView sinceLastUpdateMarkIcon;
  public final LinearLayout allCard;
  public final MaterialTextView allSubtitle;
  public final AppCompatImageView allMarkIcon;
  public final ConstraintLayout customCard;
  public final MaterialTextView customSubtitle;
  public final AppCompatImageView customMarkIcon;
  public final MaterialTextView customText;
  /**
   * Separate from the _root view handed to the base; it doubles as customCard.
   */
  public final ConstraintLayout root;

  /**
   * backIcon, commentIcon, statsRow and countText get no filter-row alias, so they are reached
   * only by these names.
   */
  public final AppCompatImageView backIcon;

  public final AppCompatImageView commentIcon;

  public final AppCompatImageView likeIcon;

  public final LinearLayout footerRow;

  public final LinearLayout actionRow;

  public final MaterialTextView bodyText;

  public final AppCompatImageView moreIcon;

  public final LinearLayout statsRow;

  public final AppCompatImageView playIcon;

  public final MaterialTextView dateText;

  public final LinearLayout buttonRow;

  public final AppCompatImageView pinIcon;

  public final MaterialTextView titleText;

  public final MaterialTextView hintText;

  public final AppCompatImageView shareIcon;

  public final LinearLayout headerRow;

  public final MaterialTextView subtitleText;

  public final MaterialTextView authorText;

  public final MaterialTextView countText;

  /**
   * Arguments run the back icon, the ConstraintLayout root, six more icons, five LinearLayout
   * rows, then seven MaterialTextViews. Many neighbours share a type, so swapped arguments compile
   * and only show up as the wrong view under a filter-row name.
   */
  public ProfileSummaryBinding(Object _bindingComponent, View _root,
      AppCompatImageView backIcon, ConstraintLayout root, AppCompatImageView shareIcon,
      AppCompatImageView likeIcon, AppCompatImageView commentIcon, AppCompatImageView moreIcon,
      AppCompatImageView playIcon, AppCompatImageView pinIcon, LinearLayout headerRow,
      LinearLayout statsRow, LinearLayout actionRow, LinearLayout footerRow,
      LinearLayout buttonRow, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView dateText, MaterialTextView countText, MaterialTextView authorText,
      MaterialTextView bodyText, MaterialTextView hintText) {
    super(_root, 0, _bindingComponent);
    this.backIcon = backIcon;
    this.root = root;
    this.shareIcon = shareIcon;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.moreIcon = moreIcon;
    this.playIcon = playIcon;
    this.pinIcon = pinIcon;
    this.headerRow = headerRow;
    this.statsRow = statsRow;
    this.actionRow = actionRow;
    this.footerRow = footerRow;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
    this.authorText = authorText;
    this.bodyText = bodyText;
    this.hintText = hintText;
    // Row mapping: today is headerRow, titleText, shareIcon. Last 7 days is footerRow, bodyText,
    // playIcon. Since last update is actionRow, authorText, moreIcon. All is buttonRow, hintText,
    // pinIcon. Custom is root, subtitleText, likeIcon, with dateText as its range text.
    this.todayCard = headerRow;
    this.todaySubtitle = titleText;
    this.todayMarkIcon = shareIcon;
    this.last7DaysCard = footerRow;
    this.last7DaysSubtitle = bodyText;
    this.last7DaysMarkIcon = playIcon;
    this.sinceLastUpdateCard = actionRow;
    this.sinceLastUpdateSubtitle = authorText;
    this.sinceLastUpdateMarkIcon = moreIcon;
    this.allCard = buttonRow;
    this.allSubtitle = hintText;
    this.allMarkIcon = pinIcon;
    this.customCard = root;
    this.customSubtitle = subtitleText;
    this.customMarkIcon = likeIcon;
    this.customText = dateText;
  }
}
