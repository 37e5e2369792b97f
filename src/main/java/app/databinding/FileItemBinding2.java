/*
 * Abstract holder for a media preview layout that stores each view twice, once under a generic
 * name and once under a second name, so the same object is reachable through either field. The
 * constructor takes thirteen views by position and assigns both sets from them; the second set
 * needs no lookups of its own. FragmentPreviewMediaBinding fills it from its slot array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBindingHolder;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FileItemBinding2 extends ViewBindingHolder {
    public final AppCompatImageView checkIcon;
    public final AppCompatImageView iconView;
    public final FrameLayout containerFrame;
    public final TextView dateText;
    public final TextView durationText;
    public final LinearLayout infoLayout;
    public final AppCompatImageView lockIcon;
    public final TextView nameText;
    public final TextView pathText;
    public final AppCompatImageView starIcon;
    public final AppCompatImageView moreIcon;
    public final ShapeableImageView thumbnailImage;
    public final TextView sizeText;

    /**
     * The same views under their ids in fragment_preview_media, the names the preview screens use.
     * The fields above carry other names: iconView is ivBack, dateText tvName, nameText tvDate,
     * durationText tvSize and sizeText tvDuration.
     */
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivDelete;
    public final AppCompatImageView ivShare;
    public final ShapeableImageView ivThumbnail;
    public final AppCompatImageView ivPlay;
    public final AppCompatImageView ivOtherFileIcon;
    public final LinearLayout lnDuration;
    public final TextView tvName;
    public final TextView tvPath;
    public final TextView tvDate;
    public final TextView tvSize;
    public final TextView tvDuration;

    /**
     * Seven image and layout views come first, then five TextViews in the order name, size, date,
     * path, duration; since many arguments share a type, a swapped pair compiles silently and
     * lands in the wrong fields and their second names.
     */
    public FileItemBinding2(Object component, View root, AppCompatImageView iconView, FrameLayout containerFrame, AppCompatImageView checkIcon, AppCompatImageView moreIcon, AppCompatImageView lockIcon, AppCompatImageView starIcon,
                             ShapeableImageView thumbnailImage, LinearLayout infoLayout, TextView nameText, TextView sizeText, TextView dateText, TextView pathText, TextView durationText) {
        super(root, 0, component);
        this.iconView = iconView;
        this.containerFrame = containerFrame;
        this.checkIcon = checkIcon;
        this.starIcon = starIcon;
        this.moreIcon = moreIcon;
        this.lockIcon = lockIcon;
        this.thumbnailImage = thumbnailImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.pathText = pathText;
        this.durationText = durationText;
        // The other second names also follow the code rather than the names: ivDelete is
        // checkIcon, ivShare starIcon, ivPlay lockIcon, ivOtherFileIcon moreIcon, lnDuration
        // infoLayout, ivThumbnail thumbnailImage and tvPath pathText.
        this.ivBack = iconView;
        this.ivDelete = checkIcon;
        this.ivShare = starIcon;
        this.ivThumbnail = thumbnailImage;
        this.ivPlay = lockIcon;
        this.ivOtherFileIcon = moreIcon;
        this.lnDuration = infoLayout;
        this.tvName = dateText;
        this.tvPath = pathText;
        this.tvDate = nameText;
        this.tvSize = durationText;
        this.tvDuration = sizeText;
    }
}
