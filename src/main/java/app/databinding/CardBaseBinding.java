/*
 * Holds five views of a file row and exposes each one under two names. The constructor stores
 * every argument in a generic field and again in an alias field, so both names always point at the
 * same view. A static inflate builds the binding straight from a LayoutInflater.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHolder;

public abstract class CardBaseBinding extends ViewBindingHolder	{
	/**
	 * The file row (item_audio) under the names its list holder uses: the check box, the size
	 * text, the name text, the type icon and the row.
	 */
	public final AppCompatImageView ivCheckbox;
	public final TextView description;
	public final TextView subTaskDsplayName;
	public final AppCompatImageView imgFile;
	public final ConstraintLayout rootImage;

	/**
	 * Inflates item_audio through DataBindingUtil; the row is added to parent only when
	 * attachToParent is true, and otherwise parent supplies only layout parameters.
	 */
	public static CardBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return DataBindingUtil.inflate(inflater, R.layout.item_audio, parent, attachToParent);
	}

	/**
	 * Set once to 0 in the static block below; because it is final, it never changes.
	 */
	public static final int sDefaultFlag;
	public final AppCompatImageView iconView;
	public final AppCompatImageView badgeView;
	public final ConstraintLayout rootLayout;
	public final TextView titleView;
	public final TextView subtitleView;

	static
	{
		sDefaultFlag	=	0;
	}

	/**
	 * The alias pairs are iconView with ivCheckbox, badgeView with imgFile, rootLayout with
	 * rootImage, titleView with subTaskDsplayName, and subtitleView with description.
	 */
	public CardBaseBinding(final Object bindingComponent, final View root, final AppCompatImageView iconView, final AppCompatImageView badgeView, final ConstraintLayout rootLayout, final TextView titleView, final TextView subtitleView)	{
		super(root, 0, bindingComponent);
		this.iconView = iconView;
		this.badgeView = badgeView;
		this.rootLayout = rootLayout;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.ivCheckbox = iconView;
		this.description = subtitleView;
		this.subTaskDsplayName = titleView;
		this.imgFile = badgeView;
		this.rootImage = rootLayout;
	}
}
