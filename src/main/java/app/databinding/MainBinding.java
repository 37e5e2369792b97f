/*
 * Abstract holder for a menu icon, an included toolbar binding, a content frame, a
 * RecoveredTabView and a ViewPager2, stored as a subclass passes them; toolbarInclude may be null,
 * since FragmentRecoveredBinding passes null when the included view is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.ViewBindingHolder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import norririx.vn.melbenex.presentation.view.RecoveredTabView;

public abstract class MainBinding extends ViewBindingHolder {
    public final AppCompatImageView menuIcon;
    public final FrameLayout contentFrame;
    public final RecoveredTabView tabView;
    public final ViewPager2 pager;
    public final IncludeBinding toolbarInclude;

    public MainBinding(Object component, View root, AppCompatImageView menuIcon, IncludeBinding toolbarInclude, FrameLayout contentFrame, RecoveredTabView tabView, ViewPager2 pager) {
        super(root, 0, component);
        this.menuIcon = menuIcon;
        this.toolbarInclude = toolbarInclude;
        this.contentFrame = contentFrame;
        this.tabView = tabView;
        this.pager = pager;
    }
}
