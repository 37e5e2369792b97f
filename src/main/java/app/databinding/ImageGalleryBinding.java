/*
 * Holds a three-thumbnail gallery row: three frames, each with an image and an icon, plus a
 * container and a caption. The images and icons are also exposed under the folder-row names.
 * inflate builds the row from item_folder_image through DataBindingUtil, and the constructor
 * assigns every field once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import binding.ViewBindingHolder;

public abstract class ImageGalleryBinding extends ViewBindingHolder {
  /**
   * The folder row (item_folder_image) under its view ids, the names the folder list uses: three
   * thumbnails, each with its play icon.
   */
  public final ShapeableImageView ivImage;
  public final ShapeableImageView ivImage2;
  public final ShapeableImageView ivImage3;
  public final AppCompatImageView ivPlay;
  public final AppCompatImageView ivPlay2;
  public final AppCompatImageView ivPlay3;

  /**
   * attachToParent decides whether the new row is added to parent; the binding type is inferred
   * from this method's return type.
   */
  public static ImageGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_folder_image, parent, attachToParent);
  }

  /**
   * Assigned once, to 0, in the static initializer further down.
   */
  public static final int DEFAULT_VALUE;

  public final FrameLayout leftFrame;

  public final AppCompatImageView rightIcon;

  public final ShapeableImageView centerImage;

  public final ShapeableImageView leftImage;

  public final ShapeableImageView rightImage;

  public final FrameLayout rightFrame;

  public final AppCompatImageView centerIcon;

  public final TextView captionText;

  public final FrameLayout centerFrame;

  public final AppCompatImageView leftIcon;

  public final ConstraintLayout container;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImageGalleryBinding(Object _bindingComponent, View _root, FrameLayout leftFrame,
      FrameLayout centerFrame, FrameLayout rightFrame, ShapeableImageView leftImage,
      ShapeableImageView centerImage, ShapeableImageView rightImage, AppCompatImageView leftIcon,
      AppCompatImageView centerIcon, AppCompatImageView rightIcon, ConstraintLayout container,
      TextView captionText) {
    super(_root, 0, _bindingComponent);
    this.leftFrame = leftFrame;
    this.centerFrame = centerFrame;
    this.rightFrame = rightFrame;
    this.leftImage = leftImage;
    this.centerImage = centerImage;
    this.rightImage = rightImage;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.captionText = captionText;
    // The left, center and right images and icons double as ivImage, ivImage2, ivImage3 and
    // ivPlay, ivPlay2, ivPlay3, so each play icon pairs with the thumbnail at the same position.
    this.ivImage = leftImage;
    this.ivImage2 = centerImage;
    this.ivImage3 = rightImage;
    this.ivPlay = leftIcon;
    this.ivPlay2 = centerIcon;
    this.ivPlay3 = rightIcon;
  }
}
