/*
 * Checks that every layout inflates through data binding into the expected binding class, and that
 * DataBinderMapperImpl maps each layout's tag key back to the same layout id. An inflater is taken
 * from a started MainActivity, and a map pairs each of the 50 layouts with its binding class. The
 * loop inflates each layout, compares the class and then checks the id the mapper returns for
 * layout/<name>_0. The layout's entry name is the assertion message, so a failure names the layout
 * that broke. Several layouts share one binding class, so repeated values in the map are expected.
 */
package com.melbenex.datarecovery.restorephoto.deletedvideo

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ButtonBarBinding
import app.databinding.CardBinding
import app.databinding.DetailTextBindingImpl
import app.databinding.DialogInputBinding
import app.databinding.EmptyStateBinding
import app.databinding.EmptyStateBindingImpl
import app.databinding.FileItemBinding
import app.databinding.FragmentBinding
import app.databinding.PermissionFragmentBinding
import app.databinding.FragmentConfirmUninstallBinding
import app.databinding.FragmentHomeBinding
import app.databinding.FragmentHostBinding
import app.databinding.FragmentPreviewMediaBinding
import app.databinding.FragmentRecoveredBinding
import app.databinding.FragmentRecoveredListBinding
import app.databinding.FragmentRecoveryAudioBinding
import app.databinding.FragmentRecoveryBinding
import app.databinding.FragmentRecoveryResultBinding
import app.databinding.FrameContainerBinding
import app.databinding.GradientCardBinding
import app.databinding.GridCardBindingImpl
import app.databinding.ImageGalleryBindingImpl
import app.databinding.ImageRowBinding
import app.databinding.ItemGradientBinding
import app.databinding.ItemHeaderBinding
import app.databinding.ItemLanguageBinding
import app.databinding.ItemLottieCardBinding
import app.databinding.ItemTextCardBinding
import app.databinding.LayoutNativeFullScreenOnbBinding
import app.databinding.ListFooterBindingImpl
import app.databinding.LottieCardBinding
import app.databinding.PagerIndicatorBinding
import app.databinding.ProfileSummaryBindingImpl
import app.databinding.ProgressItemBinding
import app.databinding.RatingAppDialogLayoutBinding
import app.databinding.RecyclerListBinding
import app.databinding.RecyclerScreenBinding
import app.databinding.SettingsScreenBinding
import app.databinding.SingleTextBindingImpl
import app.databinding.StrokeItemBinding
import app.databinding.TextPairBindingImpl
import app.databinding.ThumbnailBindingImpl
import app.databinding.TitleBindingImpl
import app.databinding.WelcomeActivityBinding
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

/**
 * Runs under Robolectric so real resources and layout inflation are available.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Before
    fun setUp() {
        // activity_permission's nav host starts the permission screen, which checks storage access.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @After
    fun tearDown() {
        // Starting MainActivity starts the application and Koin, so Koin is stopped for the next
        // test's application.
        stopKoin()
    }

    /**
     * All layouts share one test, so one activity and one application serve every inflation.
     */
    @Test
    fun inflatesEveryLayoutIntoTheBindingTheMapperBuilds() {
        // The screens inflate these inside activities, which carry the app's theme and host the
        // nav host fragments.
        // MainActivity: activity_main's nav host starts Home, which lives in MainActivity.
        val inflater = LayoutInflater.from(Robolectric.buildActivity(norririx.vn.melbenex.presentation.screen.main.MainActivity::class.java).setup().get())
        // Keys are layout ids; values are the exact runtime class inflate must return. A subclass
        // would not pass, since the classes are compared with equals.
        val expected = mapOf(
            R.layout.activity_language to app.databinding.ActivityLanguageBinding::class.java,
            R.layout.activity_main to app.databinding.ActivityMainBinding::class.java,
            R.layout.activity_native_splash to app.databinding.ActivityNativeSplashBinding::class.java,
            R.layout.activity_on_boarding to PagerIndicatorBinding::class.java,
            R.layout.activity_permission to EmptyStateBinding::class.java,
            R.layout.activity_splash to FrameContainerBinding::class.java,
            R.layout.activity_subscription to SettingsScreenBinding::class.java,
            R.layout.activity_uninstall to FragmentHostBinding::class.java,
            R.layout.bottom_sheet_filter to ProfileSummaryBindingImpl::class.java,
            R.layout.bottom_sheet_filter_file to EmptyStateBindingImpl::class.java,
            R.layout.bottom_sheet_sort_file to GridCardBindingImpl::class.java,
            R.layout.dialog_confirm_delete to DetailTextBindingImpl::class.java,
            R.layout.dialog_exit to ListFooterBindingImpl::class.java,
            R.layout.dialog_go_to_settings to TextPairBindingImpl::class.java,
            R.layout.dialog_loadding_recover to GradientCardBinding::class.java,
            R.layout.dialog_permission to ItemTextCardBinding::class.java,
            R.layout.dialog_rating_app to DialogInputBinding::class.java,
            R.layout.fragment_album to RecyclerScreenBinding::class.java,
            R.layout.fragment_apply_language to ItemLanguageBinding::class.java,
            R.layout.fragment_confirm_uninstall to FragmentConfirmUninstallBinding::class.java,
            R.layout.fragment_home to FragmentHomeBinding::class.java,
            R.layout.fragment_language to EmptyStateBindingImpl::class.java,
            R.layout.fragment_onboarding to EmptyStateBindingImpl::class.java,
            R.layout.fragment_permission to PermissionFragmentBinding::class.java,
            R.layout.fragment_preview_media to FragmentPreviewMediaBinding::class.java,
            R.layout.fragment_recovered to FragmentRecoveredBinding::class.java,
            R.layout.fragment_recovered_list to FragmentRecoveredListBinding::class.java,
            R.layout.fragment_recovery to FragmentRecoveryBinding::class.java,
            R.layout.fragment_recovery_audio to FragmentRecoveryAudioBinding::class.java,
            R.layout.fragment_recovery_result to FragmentRecoveryResultBinding::class.java,
            R.layout.fragment_scan_complete to FileItemBinding::class.java,
            R.layout.fragment_scanning to ProgressItemBinding::class.java,
            R.layout.fragment_setting to RecyclerListBinding::class.java,
            R.layout.fragment_tap_to_scan to ImageRowBinding::class.java,
            R.layout.fragment_uninstall to ButtonBarBinding::class.java,
            R.layout.item_audio to CardBinding::class.java,
            R.layout.item_date to TitleBindingImpl::class.java,
            R.layout.item_empty to EmptyStateBindingImpl::class.java,
            R.layout.item_folder_image to ImageGalleryBindingImpl::class.java,
            R.layout.item_folder_other_file to SingleTextBindingImpl::class.java,
            R.layout.item_image to ThumbnailBindingImpl::class.java,
            R.layout.item_language to LottieCardBinding::class.java,
            R.layout.item_language_setting to ItemLottieCardBinding::class.java,
            R.layout.item_media to ItemHeaderBinding::class.java,
            R.layout.item_setting to ItemGradientBinding::class.java,
            R.layout.items_on_boarding to StrokeItemBinding::class.java,
            R.layout.layout_native_full_screen_onb to LayoutNativeFullScreenOnbBinding::class.java,
            R.layout.native_full_screen_fragment to FragmentBinding::class.java,
            R.layout.rating_app_dialog_layout to RatingAppDialogLayoutBinding::class.java,
            R.layout.welcome_activity to WelcomeActivityBinding::class.java,
        )
        // mapOf keeps only the last value for a repeated key, so this count catches a layout
        // listed twice, which would otherwise quietly drop an entry.
        assertEquals(50, expected.size)
        // Each entry name, such as activity_main, serves both as the assertion message and as the
        // base of the mapper key.
        expected.forEach { (layoutId, bindingClass) ->
            val name = inflater.context.resources.getResourceEntryName(layoutId)
            // Inflates with no parent and without attaching, so the root view is added nowhere and
            // only the binding's type matters.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
            assertEquals(name, bindingClass, binding.javaClass)
            // For activity_main the key is layout/activity_main_0, and the mapper must return
            // R.layout.activity_main for it.
            assertEquals(name, layoutId, DataBinderMapperImpl().getLayoutId("layout/${name}_0"))
        }
    }
}
