/*
 * Holds an image row, made of a photo, an icon, a badge icon and a container, and also exposes
 * them under the list-holder names. inflate builds the row from item_image through
 * DataBindingUtil, and the constructor assigns every field once.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import binding.ViewBindingHolder;

public abstract class ThumbnailBinding extends ViewBindingHolder {
  /**
   * The image row (item_image) under its view ids, the names the list holder uses: the picture,
   * the check box, the play badge and the row.
   */
  public final ShapeableImageView ivImage;

  public final AppCompatImageView ivCheckbox;

  public final AppCompatImageView ivPlay;

  public final ConstraintLayout rootImage;

  /**
   * attachToParent decides whether the new row is added to parent, and the returned type is
   * inferred from this method.
   */
  public static ThumbnailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_image, parent, attachToParent);
  }

  public static final int DEFAULT_VALUE;

  public final AppCompatImageView badgeIcon;

  public final ShapeableImageView photoView;

  public final ConstraintLayout container;

  public final AppCompatImageView iconView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ThumbnailBinding(Object _bindingComponent, View _root, AppCompatImageView iconView,
      ShapeableImageView photoView, AppCompatImageView badgeIcon, ConstraintLayout container) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.photoView = photoView;
    this.badgeIcon = badgeIcon;
    this.container = container;
    // Aliases: ivImage is photoView, ivCheckbox is iconView, ivPlay is badgeIcon and rootImage is
    // container, so the check box is the first constructor argument, not the badge.
    this.ivImage = photoView;
    this.ivCheckbox = iconView;
    this.ivPlay = badgeIcon;
    this.rootImage = container;
  }
}
