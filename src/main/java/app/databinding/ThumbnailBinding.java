package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import binding.ViewBindingHolder;

/**
 * Photo with an icon and a badge inside a container; DEFAULT_VALUE is 0.
 */
public abstract class ThumbnailBinding extends ViewBindingHolder {
  public static final int DEFAULT_VALUE;

  public final AppCompatImageView badgeIcon;

  public final ShapeableImageView photoView;

  public final ConstraintLayout container;

  public final AppCompatImageView iconView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order is iconView, photoView, badgeIcon, container; keep callers aligned.
   */
  public ThumbnailBinding(Object _bindingComponent, View _root, AppCompatImageView iconView,
      ShapeableImageView photoView, AppCompatImageView badgeIcon, ConstraintLayout container) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.photoView = photoView;
    this.badgeIcon = badgeIcon;
    this.container = container;
  }
}
