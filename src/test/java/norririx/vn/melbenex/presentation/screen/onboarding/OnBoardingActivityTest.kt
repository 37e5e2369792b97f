/*
 * Tests the onboarding pager and its exits. setUp clears DataStore, adds shared storage and
 * creates a FirebaseApp when none exists, so the analytics call on Skip has an app. open() builds
 * OnBoardingActivity and drains the looper, and tap() waits out the click debounce before
 * clicking. selectedDot() reads IndicatorView's private dot list through reflection, giving the
 * dot count and the selected index, and onboardingDone() reads the completion flag through the
 * SessionManager held in Koin. The tests cover the four first-run pages, moving through them with
 * Next, Skip, the three pages of a returning user and a native ad preload that fails.
 */
package norririx.vn.melbenex.presentation.screen.onboarding

import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import app.R
import app.ads.NativeAdPreloader
import app.ads.state.AdState
import app.onboarding.AdPlacementIds
import app.onboarding.NativeAdFragmentController
import app.onboarding.OnBoardingFragment
import app.prefs.AppPreferences
import app.prefs.dataStore
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.presentation.screen.welcome.WelcomeActivity
import norririx.vn.melbenex.presentation.view.IndicatorView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import session.SessionManager
import utils.AdUtils

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    @Before
    fun setUp() {
        // The DataStore file is shared by the tests of this JVM.
        val app = RuntimeEnvironment.getApplication()
        runBlocking { app.dataStore.edit { it.clear() } }
        // The device's shared storage, which Environment.isExternalStorageManager looks at.
        ShadowEnvironment.addExternalDir("sdcard")
        // On a device Firebase's init provider does this from the google-services values, which
        // this build has neither of; Skip logs an analytics event.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("test-api-key")
                    .setProjectId("test-project")
                    .build()
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(): OnBoardingActivity {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    // Clicks are debounced for 350 ms of wall-clock time.
    private fun tap(view: View) {
        // 400 ms clears the 350 ms window, so back-to-back taps each register.
        Thread.sleep(400)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun selectedDot(indicator: IndicatorView): Pair<Int, Int> {
        // The reflection depends on the private field names "dots" and "selected";
        // getDeclaredField throws if either is missing.
        val field = IndicatorView::class.java.getDeclaredField("dots").apply { isAccessible = true }
        val dots = field.get(indicator) as List<*>
        // -1 if no dot is selected; for example, the first of four pages gives 4 to 0.
        val selected = dots.indexOfFirst {
            it!!.javaClass.getDeclaredField("selected").apply { isAccessible = true }.getBoolean(it)
        }
        return dots.size to selected
    }

    private fun onboardingDone(): Boolean {
        // Needs Koin still running, so it is called only inside tests, before tearDown stops it.
        val session = GlobalContext.get().get<SessionManager>()
        // False when the key has never been written.
        return AdUtils.getBoolean(session.preferences, AppPreferences.isCompletedOnboardingKey, false)
    }

    @Test
    fun firstRunShowsFourPagesWithTitlesAndIndicatorAndNoAdPages() {
        val activity = open()
        val binding = activity.binding

        // No ad filled (offline), so the pager holds the four content pages only.
        val pages = activity.pagerAdapter.fragments
        assertEquals(4, pages.size)
        assertTrue(pages.all { it is OnBoardingFragment })
        assertFalse(pages.any { it is NativeAdFragmentController })
        // isAdEnabled is false when no ad filled.
        assertFalse(activity.isAdEnabled())

        assertEquals(0, binding.viewPager.currentItem)
        assertEquals(activity.getString(R.string.title_page_1), binding.subtitleView.text.toString())
        // counterView is the view tapped to go forward; on page 0 it shows sub_title_page_2.
        assertEquals(activity.getString(R.string.sub_title_page_2), binding.counterView.text.toString())
        assertEquals(View.VISIBLE, binding.indicatorView.visibility)
        assertEquals(4 to 0, selectedDot(binding.indicatorView))
        // The first page is shown with its picture.
        val first = pages[0] as OnBoardingFragment
        // The page on screen is the resumed one, and its picture is visible.
        assertTrue(first.isResumed)
        assertEquals(View.VISIBLE, first.binding!!.iconView.visibility)
    }

    @Test
    fun nextMovesThroughThePagesAndTheLastOneFinishesOnboarding() {
        val activity = open()
        val binding = activity.binding
        assertFalse(onboardingDone())

        tap(binding.counterView)
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(activity.getString(R.string.title_page_2), binding.subtitleView.text.toString())
        assertEquals(4 to 1, selectedDot(binding.indicatorView))

        tap(binding.counterView)
        tap(binding.counterView)
        // Three taps from index 0 reach index 3, the last of four pages.
        assertEquals(3, binding.viewPager.currentItem)
        assertEquals(activity.getString(R.string.title_page_3), binding.subtitleView.text.toString())
        // On the last page the forward button's text becomes sub_title_page_3.
        assertEquals(activity.getString(R.string.sub_title_page_3), binding.counterView.text.toString())
        assertEquals(4 to 3, selectedDot(binding.indicatorView))
        // Nothing is started before Next is pressed on the last page.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(onboardingDone())

        // Next on the last page stores completion and, with no permission step, opens welcome.
        tap(binding.counterView)
        assertTrue(onboardingDone())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipStoresCompletionAndOpensMain() {
        val activity = open()
        // Skip shows for VIP users only, but its handler is the same for everyone.
        assertEquals(View.GONE, activity.binding.actionFrame.visibility)

        // performClick runs the handler even though the frame holding Skip is GONE.
        tap(activity.binding.titleView)

        assertTrue(onboardingDone())
        val session = GlobalContext.get().get<SessionManager>()
        // Skip also records that it was used, apart from the completion flag.
        assertTrue(AdUtils.getBoolean(session.preferences, AppPreferences.onboardingSkipButtonClickedKey, false))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("norririx.vn.melbenex.presentation.screen.main.MainActivity", next.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun returningUserGetsThreePages() {
        val app = RuntimeEnvironment.getApplication()
        // Written after setUp's clear, so this test alone runs as a returning user.
        runBlocking { app.dataStore.edit { it[AppPreferences.openAppCountKey] = 1 } }
        val activity = open()

        assertEquals(3, activity.pagerAdapter.fragments.size)
        assertEquals(3 to 0, selectedDot(activity.binding.indicatorView))
    }

    @Test
    fun adPagesAreLeftOutWhenTheirAdDoesNotFill() {
        val app = RuntimeEnvironment.getApplication()
        val unit = AdPlacementIds.ufoNativeFullScreen(AdPlacementIds.prodRemote(), AdPlacementIds.ufoNativeFullScreenTest())
        val layout = R.layout.ad_native_custom_cta_btn_white_purple_filled
        // The preload of the ad pages' ad answers no fill here.
        NativeAdPreloader.preload(app, unit, layout, true, 1)
        // Idling lets the load answer before its state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(NativeAdPreloader.getState(unit, layout).value is AdState.Failed)

        val activity = open()

        // The failed preload turns the ad pages off, so the pager keeps its four content pages.
        assertFalse(activity.state.shouldShowOnboardingAds)
        assertEquals(4, activity.pagerAdapter.fragments.size)
        assertFalse(activity.pagerAdapter.fragments.any { it is NativeAdFragmentController })
        // The activity's own native ad failed too: its container and shimmer are hidden.
        assertEquals(View.GONE, activity.binding.footerFrame.visibility)
    }
}
