/*
 * Turns an inflated layout's resource id and root view into the matching data-binding object for
 * the app's fifty layouts. A static SparseIntArray translates each R.layout id into a private
 * constant from 1 to 50, and getDataBinder switches on that constant. Each case checks the root's
 * "layout/<name>_0" tag, then either fills a binding from an indexed array of mapped views or
 * passes the view to a one-argument binding constructor. getLayoutId goes the other way, from tag
 * to resource id by reflection on R.layout, and accepts only ids present in the same table. An id
 * missing from the table gives null or 0 rather than an exception.
 */
package com.melbenex.datarecovery.restorephoto.deletedvideo;

import app.databinding.ActivityLanguageBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityNativeSplashBinding;
import app.databinding.PagerIndicatorBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.SettingsScreenBinding;
import app.databinding.FragmentHostBinding;
import app.databinding.ProfileSummaryBindingImpl;
import app.databinding.GridCardBindingImpl;
import app.databinding.DetailTextBindingImpl;
import app.databinding.ListFooterBindingImpl;
import app.databinding.TextPairBindingImpl;
import app.databinding.GradientCardBinding;
import app.databinding.ItemTextCardBinding;
import app.databinding.DialogInputBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.ItemLanguageBinding;
import app.databinding.FragmentConfirmUninstallBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentPreviewMediaBinding;
import app.databinding.FragmentRecoveredBinding;
import app.databinding.FragmentRecoveredListBinding;
import app.databinding.FragmentRecoveryAudioBinding;
import app.databinding.FragmentRecoveryBinding;
import app.databinding.FragmentRecoveryResultBinding;
import app.databinding.FileItemBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ImageRowBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.CardBinding;
import app.databinding.TitleBindingImpl;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.ImageGalleryBindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.ThumbnailBindingImpl;
import app.databinding.LottieCardBinding;
import app.databinding.ItemLottieCardBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.ItemGradientBinding;
import app.databinding.StrokeItemBinding;
import app.databinding.FragmentBinding;
import app.databinding.LayoutNativeFullScreenOnbBinding;
import app.databinding.IncludeBinding;
import app.databinding.RatingAppDialogLayoutBinding;
import app.databinding.WelcomeActivityBinding;
import app.databinding.PermissionFragmentBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingHolder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import norririx.vn.melbenex.presentation.view.CustomRatingBar;
import norririx.vn.melbenex.presentation.view.GradientTextView;
import norririx.vn.melbenex.presentation.view.IndicatorView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.databinding.DividerIncludeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the data binding library's mapper base class; three of its five overrides read the one
 * static table, so a layout must be registered there before any of them recognizes it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants run from 1 to 50 without gaps and are the keys of the switch in getDataBinder. 0
   * is never used because SparseIntArray.get returns 0 for an absent key, and every > 0 test in
   * this class reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYLANGUAGE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYNATIVESPLASH = 3;

  private static final int LAYOUT_ACTIVITYONBOARDING = 4;

  private static final int LAYOUT_ACTIVITYPERMISSION = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 7;

  private static final int LAYOUT_ACTIVITYUNINSTALL = 8;

  private static final int LAYOUT_BOTTOMSHEETFILTER = 9;

  private static final int LAYOUT_BOTTOMSHEETFILTERFILE = 10;

  private static final int LAYOUT_BOTTOMSHEETSORTFILE = 11;

  private static final int LAYOUT_DIALOGCONFIRMDELETE = 12;

  private static final int LAYOUT_DIALOGEXIT = 13;

  private static final int LAYOUT_DIALOGGOTOSETTINGS = 14;

  private static final int LAYOUT_DIALOGLOADDINGRECOVER = 15;

  private static final int LAYOUT_DIALOGPERMISSION = 16;

  private static final int LAYOUT_DIALOGRATINGAPP = 17;

  private static final int LAYOUT_FRAGMENTALBUM = 18;

  private static final int LAYOUT_FRAGMENTAPPLYLANGUAGE = 19;

  private static final int LAYOUT_FRAGMENTCONFIRMUNINSTALL = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 22;

  private static final int LAYOUT_FRAGMENTONBOARDING = 23;

  private static final int LAYOUT_FRAGMENTPERMISSION = 24;

  private static final int LAYOUT_FRAGMENTPREVIEWMEDIA = 25;

  private static final int LAYOUT_FRAGMENTRECOVERED = 26;

  private static final int LAYOUT_FRAGMENTRECOVEREDLIST = 27;

  private static final int LAYOUT_FRAGMENTRECOVERY = 28;

  private static final int LAYOUT_FRAGMENTRECOVERYAUDIO = 29;

  private static final int LAYOUT_FRAGMENTRECOVERYRESULT = 30;

  private static final int LAYOUT_FRAGMENTSCANCOMPLETE = 31;

  private static final int LAYOUT_FRAGMENTSCANNING = 32;

  private static final int LAYOUT_FRAGMENTSETTING = 33;

  private static final int LAYOUT_FRAGMENTTAPTOSCAN = 34;

  private static final int LAYOUT_FRAGMENTUNINSTALL = 35;

  private static final int LAYOUT_ITEMAUDIO = 36;

  private static final int LAYOUT_ITEMDATE = 37;

  private static final int LAYOUT_ITEMEMPTY = 38;

  private static final int LAYOUT_ITEMFOLDERIMAGE = 39;

  private static final int LAYOUT_ITEMFOLDEROTHERFILE = 40;

  private static final int LAYOUT_ITEMIMAGE = 41;

  private static final int LAYOUT_ITEMLANGUAGE = 42;

  private static final int LAYOUT_ITEMLANGUAGESETTING = 43;

  private static final int LAYOUT_ITEMMEDIA = 44;

  private static final int LAYOUT_ITEMSETTING = 45;

  private static final int LAYOUT_ITEMSON_BOARDING = 46;

  private static final int LAYOUT_LAYOUTNATIVEFULLSCREENONB = 47;

  private static final int LAYOUT_NATIVEFULLSCREENFRAGMENT = 48;

  private static final int LAYOUT_RATINGAPPDIALOGLAYOUT = 49;

  /**
   * The highest constant, 50, equals the initial capacity given to the lookup table below.
   */
  private static final int LAYOUT_WELCOMEACTIVITY = 50;

  /**
   * Keyed by R.layout resource id and valued by the constants above. Both getDataBinder variants
   * and getLayoutId read it. It is filled once in the static block, which Java runs during class
   * initialization, before any of those methods can be called.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Every LAYOUT_ constant must be put here exactly once. A layout missing from this block makes
    // getDataBinder return null even though it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_splash, LAYOUT_ACTIVITYNATIVESPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uninstall, LAYOUT_ACTIVITYUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_filter, LAYOUT_BOTTOMSHEETFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_filter_file, LAYOUT_BOTTOMSHEETFILTERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sort_file, LAYOUT_BOTTOMSHEETSORTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_delete, LAYOUT_DIALOGCONFIRMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_go_to_settings, LAYOUT_DIALOGGOTOSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loadding_recover, LAYOUT_DIALOGLOADDINGRECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_app, LAYOUT_DIALOGRATINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_language, LAYOUT_FRAGMENTAPPLYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_uninstall, LAYOUT_FRAGMENTCONFIRMUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_media, LAYOUT_FRAGMENTPREVIEWMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovered, LAYOUT_FRAGMENTRECOVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovered_list, LAYOUT_FRAGMENTRECOVEREDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery, LAYOUT_FRAGMENTRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery_audio, LAYOUT_FRAGMENTRECOVERYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery_result, LAYOUT_FRAGMENTRECOVERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_complete, LAYOUT_FRAGMENTSCANCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanning, LAYOUT_FRAGMENTSCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tap_to_scan, LAYOUT_FRAGMENTTAPTOSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_uninstall, LAYOUT_FRAGMENTUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio, LAYOUT_ITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_image, LAYOUT_ITEMFOLDERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_other_file, LAYOUT_ITEMFOLDEROTHERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_setting, LAYOUT_ITEMLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media, LAYOUT_ITEMMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_on_boarding, LAYOUT_ITEMSON_BOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_full_screen_onb, LAYOUT_LAYOUTNATIVEFULLSCREENONB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_full_screen_fragment, LAYOUT_NATIVEFULLSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_app_dialog_layout, LAYOUT_RATINGAPPDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_activity, LAYOUT_WELCOMEACTIVITY);
  }

  /**
   * Builds a new list on each call holding a single mapper, the data binding library's
   * base-adapters mapper, returned as this mapper's dependency.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Creates the binding for an inflated layout; the root view's tag must name the expected layout.
  // Each created binding is stored on its root view under the tag key 2131362170.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table reads as 0, so the switch is skipped and the method
    // returns null. This lookup runs before the tag test, so an untagged view of an unknown layout
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root's plain tag is read. A null tag is rejected for every known layout before
      // the switch, so the equals tests in the cases never see null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, layout/<name>_0 for its own layout, and otherwise
      // throws IllegalArgumentException quoting the tag it received. Cases take one of two shapes.
      // Mapped cases build the binding from an indexed view array and finish setup here. Direct
      // cases hand the view to a one-argument constructor and return at once.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLANGUAGE: {
          // equals is called on the literal, not on the tag, so a tag of any other type simply
          // fails the match and reaches the throw at the end of the case.
          if("layout/activity_language_0".equals(tag)) {
            // The second argument, 2, is one more than the highest index read below (bindings[1]).
            // Every mapped case follows this rule: the count is always the highest slot index used
            // plus one.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 2, null, ActivityLanguageBinding.sViewsWithIds);
            // Each cast must match the real view type at that slot in the inflated layout. A
            // mismatch shows up here as a ClassCastException, not as a tag error.
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FragmentContainerView container = (FragmentContainerView) bindings[1];
            ActivityLanguageBinding binding = new ActivityLanguageBinding(null, view, rootLayout, container);
            // All bits are set, so the first invalidateAll() call treats every binding as changed.
            binding.dirtyFlags = -1L;
            // Clearing the plain tag does not affect the keyed store that follows.
            // View.setTag(Object) and View.setTag(int, Object) keep separate slots, so the binding
            // stays reachable under its key after the plain tag is gone.
            rootLayout.setTag(null);
            // The binding is stored on the root before invalidateAll() runs, so code reached from
            // it can already find it on the view.
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id is known but the tag names something else. For example, a
          // view tagged layout/activity_main_0 that arrives with activity_language's id lands
          // here.
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            Object[] bindings = ViewBindingHolder.mapBindings(view, 2, null, ActivityMainBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FragmentContainerView container = (FragmentContainerView) bindings[1];
            ActivityMainBinding binding = new ActivityMainBinding(null, view, rootLayout, container);
            // This binding class names its flag field dirtyFlags, while many others use
            // mDirtyFlags. A case copied from another layout must use the field of its own binding
            // class.
            binding.dirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIVESPLASH: {
          if("layout/activity_native_splash_0".equals(tag)) {
            Object[] bindings = ViewBindingHolder.mapBindings(view, 2, null, ActivityNativeSplashBinding.sViewsWithIds);
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            // The include at slot 1 is optional. When slot 1 is null, the binding receives null
            // instead of an IncludeBinding, so code that reads that field must allow for null.
            IncludeBinding nativeAd = bindings[1] != null ? IncludeBinding.bind((View) bindings[1]) : null;
            ActivityNativeSplashBinding binding = new ActivityNativeSplashBinding(null, view, rootLayout, nativeAd);
            binding.dirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_native_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if("layout/activity_on_boarding_0".equals(tag)) {
            // activity_on_boarding is served by PagerIndicatorBinding. The link rests on this case
            // and its tag string, not on matching names. The 11 slots cover indices 0 through 10.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 11, null, PagerIndicatorBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FrameLayout frame1 = (FrameLayout) bindings[1];
            FrameLayout frame9 = (FrameLayout) bindings[9];
            FrameLayout frame6 = (FrameLayout) bindings[6];
            IncludeBinding include2 = bindings[2] != null ? IncludeBinding.bind((View) bindings[2]) : null;
            IndicatorView indicator = (IndicatorView) bindings[8];
            LinearLayout linear5 = (LinearLayout) bindings[5];
            TextView text4 = (TextView) bindings[4];
            TextView text10 = (TextView) bindings[10];
            TextView text7 = (TextView) bindings[7];
            ViewPager2 pager = (ViewPager2) bindings[3];
            // The argument order must follow the constructor's parameter order, not slot order:
            // the frames go in as slots 1, 9 and 6, and the texts as 4, 10 and 7.
            PagerIndicatorBinding binding = new PagerIndicatorBinding(null, view, rootLayout, frame1, frame9, frame6,
                include2, indicator, text4, text10, text7, pager);
            binding.mDirtyFlags = -1L;
            // Only rootLayout and frame1 have their plain tags cleared; the other mapped views
            // keep whatever plain tag they had.
            rootLayout.setTag(null);
            frame1.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if("layout/activity_permission_0".equals(tag)) {
            // activity_permission uses EmptyStateBinding, while four other layouts use
            // EmptyStateBindingImpl. These are separate types: one is built here from mapped
            // views, the other only from the root view.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 2, null, EmptyStateBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FragmentContainerView container = (FragmentContainerView) bindings[1];
            EmptyStateBinding binding = new EmptyStateBinding(null, view, rootLayout, container);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            // Seven slots, indices 0 to 6. The constructor takes only frame1 and rootLayout, but
            // the casts of the other slots still run, so a change of view type at any of those
            // slots throws here.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 7, null, FrameContainerBinding.sViewsWithIds);
            FrameLayout frame1 = (FrameLayout) bindings[1];
            AppCompatImageView image3 = (AppCompatImageView) bindings[3];
            LinearProgressIndicator progress = (LinearProgressIndicator) bindings[5];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView text6 = (TextView) bindings[6];
            GradientTextView gradientText = (GradientTextView) bindings[4];
            FrameContainerBinding binding = new FrameContainerBinding(null, view, frame1, rootLayout);
            binding.mDirtyFlags = -1L;
            frame1.setTag(null);
            // Slot 2 holds an optional included layout. It is bound only when present, and this
            // check keeps a null slot from reaching bind.
            if(bindings[2] != null) {
              DividerIncludeBinding.bind((View) bindings[2]);
            }
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if("layout/activity_subscription_0".equals(tag)) {
            // Direct case: the one-argument constructor builds the whole binding. This method does
            // no slot mapping, flag setting or keyed-tag store on this path.
            return new SettingsScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNINSTALL: {
          if("layout/activity_uninstall_0".equals(tag)) {
            return new FragmentHostBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFILTER: {
          if("layout/bottom_sheet_filter_0".equals(tag)) {
            // The binding class name does not follow the layout name, so the only way to find the
            // binding for bottom_sheet_filter is through this case.
            return new ProfileSummaryBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFILTERFILE: {
          if("layout/bottom_sheet_filter_file_0".equals(tag)) {
            // EmptyStateBindingImpl serves bottom_sheet_filter_file, fragment_language,
            // fragment_onboarding and item_empty, so any change to its constructor affects all
            // four cases.
            return new EmptyStateBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_filter_file is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSORTFILE: {
          if("layout/bottom_sheet_sort_file_0".equals(tag)) {
            return new GridCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sort_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMDELETE: {
          if("layout/dialog_confirm_delete_0".equals(tag)) {
            return new DetailTextBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if("layout/dialog_exit_0".equals(tag)) {
            // Seven slots, 0 to 6. The root here is a FrameLayout at slot 0, and the
            // ConstraintLayout content sits at slot 3. The include at slot 2 is optional and
            // becomes null when absent.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 7, null, ListFooterBindingImpl.sViewsWithIds);
            TextView text5 = (TextView) bindings[5];
            TextView text6 = (TextView) bindings[6];
            ConstraintLayout content = (ConstraintLayout) bindings[3];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            IncludeBinding include2 = bindings[2] != null ? IncludeBinding.bind((View) bindings[2]) : null;
            FrameLayout frame1 = (FrameLayout) bindings[1];
            TextView text4 = (TextView) bindings[4];
            // The constructor takes slots 5, 6 and 3, then 0, then the include from slot 2, then
            // 1. The text at slot 4 is cast but is not one of its arguments.
            ListFooterBindingImpl binding = new ListFooterBindingImpl(null, view, text5, text6, content, rootLayout, include2, frame1);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            // Both FrameLayouts, the root and slot 1, lose their plain tags before the keyed
            // store.
            frame1.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOTOSETTINGS: {
          if("layout/dialog_go_to_settings_0".equals(tag)) {
            // Five slots, 0 to 4. As in dialog_permission, the root is a FrameLayout and the
            // content ConstraintLayout sits at slot 1.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 5, null, TextPairBindingImpl.sViewsWithIds);
            TextView text3 = (TextView) bindings[3];
            TextView text4 = (TextView) bindings[4];
            ConstraintLayout content = (ConstraintLayout) bindings[1];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            TextView text2 = (TextView) bindings[2];
            // The constructor receives slots 3, 4, 1 and 0 in that order. Slot 2 is cast for its
            // type check only.
            TextPairBindingImpl binding = new TextPairBindingImpl(null, view, text3, text4, content, rootLayout);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_go_to_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADDINGRECOVER: {
          if("layout/dialog_loadding_recover_0".equals(tag)) {
            return new GradientCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_loadding_recover is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if("layout/dialog_permission_0".equals(tag)) {
            Object[] bindings = ViewBindingHolder.mapBindings(view, 6, null, ItemTextCardBinding.sViewsWithIds);
            TextView text4 = (TextView) bindings[4];
            TextView text5 = (TextView) bindings[5];
            ConstraintLayout content = (ConstraintLayout) bindings[1];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            // Six slots. The constructor receives slots 4, 5, 1 and 0; slots 2 and 3 are cast
            // only.
            ItemTextCardBinding binding = new ItemTextCardBinding(null, view, text4, text5, content, rootLayout);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATINGAPP: {
          if("layout/dialog_rating_app_0".equals(tag)) {
            return new DialogInputBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if("layout/fragment_album_0".equals(tag)) {
            return new RecyclerScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYLANGUAGE: {
          if("layout/fragment_apply_language_0".equals(tag)) {
            return new ItemLanguageBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMUNINSTALL: {
          if("layout/fragment_confirm_uninstall_0".equals(tag)) {
            return new FragmentConfirmUninstallBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            // fragment_home needs 19 slots, indices 0 to 18. Slots 3 and 4 are included layouts
            // whose required children are checked before the binding is built. A missing child
            // therefore throws a NullPointerException here rather than failing later.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 19, null, FragmentHomeBinding.sViewsWithIds);
            AppCompatImageView image16 = (AppCompatImageView) bindings[16];
            AppCompatImageView image13 = (AppCompatImageView) bindings[13];
            // the included layout at index 4 must contain both required child views
            checkInclude4: {
              // When slot 4 is null the include is absent, nothing is checked, and the labeled
              // block ends normally.
              if(bindings[4] != null) {
                View includedView = (View) bindings[4];
                // missingId always holds the id about to be tested, so a failed lookup leaves the
                // right id for the message. If the first child is present and the second absent,
                // missingId has already moved to the second id, and the throw names that one.
                int missingId = 2131362032;
                if (ViewBindings.findChildViewById(includedView, 2131362032) != null) {
                  missingId = 2131362263;
                  // Both children were found, so the labeled break skips the throw. The cast to
                  // RelativeLayout still checks the include root's type.
                  if (ViewBindings.findChildViewById(includedView, 2131362263) != null) {
                    RelativeLayout includedRoot = (RelativeLayout) includedView;
                    break checkInclude4;
                  }
                }
                // getResourceName turns the numeric id into its resource name for the message. It
                // runs only on this failure path.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(includedView.getResources().getResourceName(missingId)));
              }
            }
            ConstraintLayout constraint14 = (ConstraintLayout) bindings[14];
            LinearLayout linear10 = (LinearLayout) bindings[10];
            LinearLayout linear18 = (LinearLayout) bindings[18];
            AppCompatImageView image9 = (AppCompatImageView) bindings[9];
            ConstraintLayout constraint11 = (ConstraintLayout) bindings[11];
            ConstraintLayout constraint6 = (ConstraintLayout) bindings[6];
            FrameLayout frame2 = (FrameLayout) bindings[2];
            TextView text17 = (TextView) bindings[17];
            // the included ad layout at index 3 is bound only when all of its required child views exist
            IncludeBinding shimmerAd;
            // shimmerAd is assigned on each normal exit from this block: by the break after
            // building it, or by the null assignment at the end. Java's definite-assignment rule
            // requires one of the two before the variable is used below.
            bindInclude3: {
              if(bindings[3] != null) {
                View adView = (View) bindings[3];
                // Ten children are tested in a fixed order, each test nested inside the previous
                // one, and missingId is advanced just before each test. If the first three are
                // present and the fourth is absent, missingId stays at the fourth id and the throw
                // reports it.
                int missingId = 2131361921;
                if (ViewBindings.findChildViewById(adView, 2131361921) != null) {
                  missingId = 2131361922;
                  if (ViewBindings.findChildViewById(adView, 2131361922) != null) {
                    missingId = 2131361923;
                    if (ViewBindings.findChildViewById(adView, 2131361923) != null) {
                      missingId = 2131361924;
                      if (ViewBindings.findChildViewById(adView, 2131361924) != null) {
                        missingId = 2131361930;
                        if (ViewBindings.findChildViewById(adView, 2131361930) != null) {
                          missingId = 2131361931;
                          if (ViewBindings.findChildViewById(adView, 2131361931) != null) {
                            missingId = 2131361937;
                            if (ViewBindings.findChildViewById(adView, 2131361937) != null) {
                              missingId = 2131362303;
                              if (ViewBindings.findChildViewById(adView, 2131362303) != null) {
                                missingId = 2131362429;
                                if (ViewBindings.findChildViewById(adView, 2131362429) != null) {
                                  missingId = 2131362892;
                                  // The last child is looked up once and kept, because the
                                  // IncludeBinding constructor needs it together with the include
                                  // root, which is cast to FrameLayout.
                                  ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(adView, 2131362892);
                                  if(shimmer != null) {
                                    shimmerAd = new IncludeBinding((FrameLayout) adView, shimmer);
                                    break bindInclude3;
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
                // Reached from any failed test in the chain; a complete include breaks out before
                // this line.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(adView.getResources().getResourceName(missingId)));
              }
              // Reached only when slot 3 is null. An absent include gives the binding a null
              // field, while an include that is present but incomplete throws above.
              shimmerAd = null;
            }
            AppCompatImageView image15 = (AppCompatImageView) bindings[15];
            AppCompatImageView image8 = (AppCompatImageView) bindings[8];
            AppCompatImageView image12 = (AppCompatImageView) bindings[12];
            FrameLayout frame1 = (FrameLayout) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ScrollView scroll5 = (ScrollView) bindings[5];
            TextView text7 = (TextView) bindings[7];
            // The arguments follow the constructor's parameter order. shimmerAd goes between
            // frame2 and image8 and may be null, as described above.
            FragmentHomeBinding binding = new FragmentHomeBinding(null, view, constraint14, linear10, linear18, image9,
                constraint11, frame2, shimmerAd, image8, frame1, rootLayout);
            binding.dirtyFlags = -1L;
            // Three views lose their plain tags here: frame2, frame1 and rootLayout.
            frame2.setTag(null);
            frame1.setTag(null);
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if("layout/fragment_language_0".equals(tag)) {
            return new EmptyStateBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if("layout/fragment_onboarding_0".equals(tag)) {
            return new EmptyStateBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSION: {
          if("layout/fragment_permission_0".equals(tag)) {
            return new PermissionFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWMEDIA: {
          if("layout/fragment_preview_media_0".equals(tag)) {
            return new FragmentPreviewMediaBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERED: {
          if("layout/fragment_recovered_0".equals(tag)) {
            return new FragmentRecoveredBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovered is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVEREDLIST: {
          if("layout/fragment_recovered_list_0".equals(tag)) {
            return new FragmentRecoveredListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovered_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERY: {
          if("layout/fragment_recovery_0".equals(tag)) {
            return new FragmentRecoveryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERYAUDIO: {
          if("layout/fragment_recovery_audio_0".equals(tag)) {
            return new FragmentRecoveryAudioBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERYRESULT: {
          if("layout/fragment_recovery_result_0".equals(tag)) {
            return new FragmentRecoveryResultBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANCOMPLETE: {
          if("layout/fragment_scan_complete_0".equals(tag)) {
            return new FileItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANNING: {
          if("layout/fragment_scanning_0".equals(tag)) {
            return new ProgressItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new RecyclerListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAPTOSCAN: {
          if("layout/fragment_tap_to_scan_0".equals(tag)) {
            return new ImageRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tap_to_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNINSTALL: {
          if("layout/fragment_uninstall_0".equals(tag)) {
            return new ButtonBarBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIO: {
          if("layout/item_audio_0".equals(tag)) {
            // Five slots. The constructor takes all five views in the order 4, 1, 0, 2, 3, not in
            // slot order.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 5, null, CardBinding.sViewsWithIds);
            AppCompatImageView image4 = (AppCompatImageView) bindings[4];
            AppCompatImageView image1 = (AppCompatImageView) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView text2 = (TextView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            CardBinding binding = new CardBinding(null, view, image4, image1, rootLayout, text2, text3);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATE: {
          if("layout/item_date_0".equals(tag)) {
            return new TitleBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTY: {
          if("layout/item_empty_0".equals(tag)) {
            return new EmptyStateBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERIMAGE: {
          if("layout/item_folder_image_0".equals(tag)) {
            // The eleven slots form three runs of frame, shapeable image and image, at slots 2–4,
            // 5–7 and 8–10. The constructor takes them grouped by type: frames 2, 5, 8, then
            // shapeable images 3, 6, 9, then images 4, 7, 10, then the root and the text at slot
            // 1.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 11, null, ImageGalleryBindingImpl.sViewsWithIds);
            FrameLayout frame2 = (FrameLayout) bindings[2];
            FrameLayout frame5 = (FrameLayout) bindings[5];
            FrameLayout frame8 = (FrameLayout) bindings[8];
            ShapeableImageView shapeable3 = (ShapeableImageView) bindings[3];
            ShapeableImageView shapeable6 = (ShapeableImageView) bindings[6];
            ShapeableImageView shapeable9 = (ShapeableImageView) bindings[9];
            AppCompatImageView image4 = (AppCompatImageView) bindings[4];
            AppCompatImageView image7 = (AppCompatImageView) bindings[7];
            AppCompatImageView image10 = (AppCompatImageView) bindings[10];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView text1 = (TextView) bindings[1];
            ImageGalleryBindingImpl binding = new ImageGalleryBindingImpl(null, view, frame2, frame5, frame8, shapeable3,
                shapeable6, shapeable9, image4, image7, image10, rootLayout, text1);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_folder_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDEROTHERFILE: {
          if("layout/item_folder_other_file_0".equals(tag)) {
            return new SingleTextBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_folder_other_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if("layout/item_image_0".equals(tag)) {
            // Four slots. The ShapeableImageView at slot 1 sits between two AppCompatImageViews,
            // and the constructor takes them as 2, 1, 3 before the root.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 4, null, ThumbnailBindingImpl.sViewsWithIds);
            AppCompatImageView image2 = (AppCompatImageView) bindings[2];
            ShapeableImageView shapeable1 = (ShapeableImageView) bindings[1];
            AppCompatImageView image3 = (AppCompatImageView) bindings[3];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ThumbnailBindingImpl binding = new ThumbnailBindingImpl(null, view, image2, shapeable1, image3, rootLayout);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if("layout/item_language_0".equals(tag)) {
            // The language row; fragment_apply_language includes it as an AnimatedBannerBinding.
            return new LottieCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGESETTING: {
          if("layout/item_language_setting_0".equals(tag)) {
            return new ItemLottieCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_language_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIA: {
          if("layout/item_media_0".equals(tag)) {
            // Four slots are mapped and cast, but only the root at slot 0 is passed to the
            // constructor.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 4, null, ItemHeaderBinding.sViewsWithIds);
            AppCompatImageView image2 = (AppCompatImageView) bindings[2];
            AppCompatImageView image1 = (AppCompatImageView) bindings[1];
            AppCompatImageView image3 = (AppCompatImageView) bindings[3];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ItemHeaderBinding binding = new ItemHeaderBinding(null, view, rootLayout);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if("layout/item_setting_0".equals(tag)) {
            // The root here is a LinearLayout, not a ConstraintLayout. The constructor takes the
            // views as slots 0, 3, 4, 1, 2.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 5, null, ItemGradientBinding.sViewsWithIds);
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            AppCompatImageView image3 = (AppCompatImageView) bindings[3];
            GradientTextView gradientText = (GradientTextView) bindings[4];
            AppCompatImageView image1 = (AppCompatImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            ItemGradientBinding binding = new ItemGradientBinding(null, view, rootLayout, image3, gradientText, image1, text2);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSON_BOARDING: {
          if("layout/items_on_boarding_0".equals(tag)) {
            return new StrokeItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for items_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEFULLSCREENONB: {
          if("layout/layout_native_full_screen_onb_0".equals(tag)) {
            // The root at slot 0 is a Google Mobile Ads NativeAdView, and slot 1 is a MediaView.
            // Only the NativeAdView is handed to the binding, and it is also the only view whose
            // plain tag is cleared.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 6, null, LayoutNativeFullScreenOnbBinding.sViewsWithIds);
            AppCompatTextView text3 = (AppCompatTextView) bindings[3];
            AppCompatButton button4 = (AppCompatButton) bindings[4];
            AppCompatTextView text2 = (AppCompatTextView) bindings[2];
            MediaView media1 = (MediaView) bindings[1];
            NativeAdView adView = (NativeAdView) bindings[0];
            AppCompatTextView text5 = (AppCompatTextView) bindings[5];
            LayoutNativeFullScreenOnbBinding binding = new LayoutNativeFullScreenOnbBinding(null, view, adView);
            binding.dirtyFlags = -1L;
            adView.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_native_full_screen_onb is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEFULLSCREENFRAGMENT: {
          if("layout/native_full_screen_fragment_0".equals(tag)) {
            return new FragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for native_full_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGAPPDIALOGLAYOUT: {
          if("layout/rating_app_dialog_layout_0".equals(tag)) {
            // Nine slots. The CustomRatingBar at slot 5 must be the view type actually found
            // there, or the cast throws ClassCastException.
            Object[] bindings = ViewBindingHolder.mapBindings(view, 9, null, RatingAppDialogLayoutBinding.sViewsWithIds);
            ImageView image6 = (ImageView) bindings[6];
            ConstraintLayout content = (ConstraintLayout) bindings[1];
            ImageView image2 = (ImageView) bindings[2];
            TextView text8 = (TextView) bindings[8];
            CustomRatingBar ratingBar = (CustomRatingBar) bindings[5];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            TextView text3 = (TextView) bindings[3];
            TextView text7 = (TextView) bindings[7];
            TextView text4 = (TextView) bindings[4];
            // The constructor gets eight views in the order 6, 2, 8, 5, 0, 3, 7, 4. The content
            // ConstraintLayout at slot 1 is cast but is not among them.
            RatingAppDialogLayoutBinding binding = new RatingAppDialogLayoutBinding(null, view, image6, image2, text8,
                ratingBar, rootLayout, text3, text7, text4);
            binding.dirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362170, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for rating_app_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEACTIVITY: {
          if("layout/welcome_activity_0".equals(tag)) {
            return new WelcomeActivityBinding(view);
          }
          throw new IllegalArgumentException("The tag for welcome_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table, because each of the fifty cases either returns
    // or throws.
    return null;
  }

  /**
   * Multi-root variant. An empty array returns null first. For a known layout, the first view's
   * plain tag is checked and a null tag throws, but no case builds a binding, so every path that
   * returns gives null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the layout id named by a binding root's tag, "layout/<name>_0", or 0 for a tag that
   * names no layout of this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // The prefix and suffix cannot overlap, so any tag that passes has at least nine characters
    // and the substring bounds below are valid. A null tag or any other shape returns 0 before any
    // reflection.
    if(tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) strips the 7-character layout/ prefix and the 2-character _0
      // suffix; layout/item_date_0 becomes item_date, and the static field of that name on
      // R.layout supplies the resource id.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // Reflection can find R.layout fields that are not registered in the table. The table test
      // returns 0 for those, so only the fifty mapped layouts yield a nonzero id.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch(ReflectiveOperationException e) {
      // ReflectiveOperationException covers a missing field name as well as access failures; both
      // map to 0 like any other unknown tag.
      return 0;
    }
  }

  // The app's layouts declare no variables, so this class knows no BR ids.
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
