package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import binding.ViewBindingHolder;

/**
 * Three framed images with overlay icons plus a caption; DEFAULT_VALUE stays 0.
 */
public abstract class ImageGalleryBinding extends ViewBindingHolder {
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

  /**
   * Frames, images and icons are grouped left, center, right in each set of three; reordering
   * breaks positional callers.
   */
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
  }
}
