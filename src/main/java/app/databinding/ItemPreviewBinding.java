/*
 * Abstract holder for four image views, two text views, a frame and a RecyclerView, stored as the
 * subclass passes them; FragmentRecoveryBinding also copies several of them into names of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.ViewBindingHolder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPreviewBinding extends ViewBindingHolder {
    public final AppCompatImageView imageView;
    public final TextView labelText;
    public final FrameLayout frameLayout;
    public final AppCompatImageView playIcon;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView shareIcon;
    public final RecyclerView listView;
    public final TextView timeText;

    /**
     * The four AppCompatImageView arguments share a type, as do the two TextViews, so a swapped
     * pair compiles and lands in the wrong field.
     */
    public ItemPreviewBinding(Object component, View root, AppCompatImageView imageView, TextView labelText, FrameLayout frameLayout, AppCompatImageView playIcon,
                                 AppCompatImageView favoriteIcon, AppCompatImageView shareIcon, RecyclerView listView, TextView timeText) {
        super(root, 0, component);
        this.imageView = imageView;
        this.labelText = labelText;
        this.frameLayout = frameLayout;
        this.playIcon = playIcon;
        this.favoriteIcon = favoriteIcon;
        this.shareIcon = shareIcon;
        this.listView = listView;
        this.timeText = timeText;
    }
}
