/*
 * Holds the single label of the other-file folder row, reachable as labelText and as textView, and
 * inflate builds the row from item_folder_other_file through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

import binding.ViewBindingHolder;

public abstract class SingleTextBinding extends ViewBindingHolder {
  /**
   * The folder name of the other-file folder row (item_folder_other_file), as the folder list
   * names it.
   */
  public final TextView textView;

  /**
   * attachToParent decides whether the new row is added to parent; the binding type is inferred
   * from the return type.
   */
  public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_folder_other_file, parent, attachToParent);
  }

  public static final int DEFAULT_VALUE;

  public final TextView labelText;

  static {
    DEFAULT_VALUE = 0;
  }

  public SingleTextBinding(Object _bindingComponent, View _root, TextView labelText) {
    super(_root, 0, _bindingComponent);
    this.labelText = labelText;
    this.textView = labelText;
  }
}
