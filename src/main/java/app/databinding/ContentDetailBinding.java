/*
 * Abstract holder for a screen with four frames, three image views, a title and an included
 * toolbar binding; a subclass finds the views and passes them in, and this class only stores them
 * in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewBindingHolder;

public abstract class ContentDetailBinding extends ViewBindingHolder {
    public final FrameLayout bodyFrame;
    public final ImageView closeButton;
    public final ImageView previewView;
    public final FrameLayout headerFrame;
    public final ImageView thumbnailView;
    public final IncludeBinding toolbarInclude;
    public final FrameLayout overlayFrame;
    public final TextView titleView;
    public final FrameLayout footerFrame;

    public ContentDetailBinding(Object component, View root, FrameLayout headerFrame, FrameLayout bodyFrame,
                                FrameLayout footerFrame, IncludeBinding toolbarInclude, ImageView thumbnailView, ImageView previewView, ImageView closeButton, FrameLayout overlayFrame, TextView titleView) {
        // ViewBindingHolder takes the root first and the component last, the reverse of this
        // constructor's order, and 0 is passed as the count.
        super(root, 0, component);
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.footerFrame = footerFrame;
        this.toolbarInclude = toolbarInclude;
        this.thumbnailView = thumbnailView;
        this.previewView = previewView;
        this.closeButton = closeButton;
        this.overlayFrame = overlayFrame;
        this.titleView = titleView;
    }
}
