/*
 * Holds the date header row's icon and text, also reachable as checkedFile and title; inflate
 * builds that row from item_date through DataBindingUtil, and the constructor sets every field
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

import androidx.appcompat.widget.AppCompatImageView;

import binding.ViewBindingHolder;

public abstract class TitleBinding extends ViewBindingHolder {
  /**
   * The date header row (item_date) under the names its list holder uses: the date text and the
   * check icon.
   */
  public final TextView title;

  public final AppCompatImageView checkedFile;

  /**
   * attachToParent decides whether the row is added to parent.
   */
  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_date, parent, attachToParent);
  }

  public static final int DEFAULT_VALUE;

  public final AppCompatImageView iconView;

  public final TextView labelText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The icon comes first and the text second; title aliases labelText and checkedFile aliases
   * iconView.
   */
  public TitleBinding(Object _bindingComponent, View _root, AppCompatImageView iconView,
      TextView labelText) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.labelText = labelText;
    this.title = labelText;
    this.checkedFile = iconView;
  }
}
