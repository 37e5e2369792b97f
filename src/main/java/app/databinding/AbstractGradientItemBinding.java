package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.melbenex.presentation.view.GradientTextView;

import binding.ViewBindingHolder;

/**
 * Abstract holder for a gradient item row: a container, a leading icon, a gradient title, an arrow
 * image and a subtitle. It only stores the references it is given.
 */
public abstract class AbstractGradientItemBinding extends ViewBindingHolder {
  public final LinearLayout containerLayout;

  public final AppCompatImageView iconView;

  public final GradientTextView gradientTitleView;

  public final AppCompatImageView arrowView;

  public final TextView subtitleView;

  /**
   * Arguments are taken by position and renamed: cardView1 becomes containerLayout, imAdd becomes
   * arrowView and txtNameAlbum becomes subtitleView, so callers must keep this order.
   */
  public AbstractGradientItemBinding(Object _bindingComponent, View _root,
      LinearLayout cardView1, AppCompatImageView ivIcon, GradientTextView gradientName,
      AppCompatImageView imAdd, TextView txtNameAlbum) {
    super(_root, 0, _bindingComponent);
    this.containerLayout = cardView1;
    this.iconView = ivIcon;
    this.gradientTitleView = gradientName;
    this.arrowView = imAdd;
    this.subtitleView = txtNameAlbum;
  }
}
