package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingHolder;

/**
 * Abstract holder for a list screen: an icon, a nested action-button holder, a frame, a linear
 * layout, a RecyclerView and a title. The constructor stores each reference once in a final field.
 * RecyclerScreenBinding fills it from mapped slots and keeps extra aliases for two of the fields.
 */
public abstract class AbstractRecyclerBinding extends ViewBindingHolder {
  public final AppCompatImageView iconView;

  /**
   * This field holds a nested holder, and it may be null when the subclass finds no view for its
   * slot.
   */
  public final IncludeBinding actionButton;

  public final FrameLayout frameLayout;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  /**
   * Parameter names differ from the field names: frProgress becomes frameLayout, llDontHaveFile
   * becomes linearLayout and trashFileRecyclerView becomes recyclerView.
   */
  public AbstractRecyclerBinding(Object _bindingComponent, View _root,
      AppCompatImageView btnRestorePromo, IncludeBinding btnTryoutNow, FrameLayout frProgress,
      LinearLayout llDontHaveFile, RecyclerView trashFileRecyclerView, TextView txtTrash) {
    super(_root, 0, _bindingComponent);
    this.iconView = btnRestorePromo;
    this.actionButton = btnTryoutNow;
    this.frameLayout = frProgress;
    this.linearLayout = llDontHaveFile;
    this.recyclerView = trashFileRecyclerView;
    this.titleView = txtTrash;
  }
}
