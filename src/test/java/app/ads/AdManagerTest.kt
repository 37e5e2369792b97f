/*
 * Robolectric tests that, with no network, drive AdManager's interstitial and native preloads to
 * failure by idling the main looper. They then check that the show call still runs its callbacks
 * and that NativeAdHelper hides its views. Koin is stopped after each test so no context carries
 * over.
 */
package app.ads

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.base.ActionTarget
import app.ads.nativead.NativeAdConfig
import app.ads.nativead.NativeAdHelper
import app.ads.state.AdState
import com.facebook.shimmer.ShimmerFrameLayout
import norririx.vn.melbenex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Offline every ad load answers "no fill": the screens must go on without an ad.
 */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun homeInterstitialThatCouldNotLoadRunsCloseAndNextAction() {
        // Each test builds its own activity through setup(), so it is created, started and
        // resumed.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdManager.preloadFirstInterstitial(activity)
        assertTrue(AdManager.isFirstInterstitialLoading)
        // Idling the main looper delivers the failed load; after that the loading flag is cleared
        // and no ad is held.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, AdManager.isFirstInterstitialLoading)
        assertNull(AdManager.homeInterstitialAd)

        val calls = mutableListOf<String>()
        AdManager.showHomeInterstitial(activity, { calls += "next" }, { calls += "closed" })
        // With no ad, show calls the close callback first and then the next action, in that order.
        assertEquals(listOf("closed", "next"), calls)
    }

    @Test
    fun nativePreloadEndsWithNoAdAndTheHelperHidesItsViews() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Native state is looked up by unit and layout together, so both must match the preload.
        val unit = "ca-app-pub-0000000000000000/1111111111"
        AdManager.preload(activity, unit, R.layout.admob_native_layout, 1)
        assertEquals(AdState.Loading, AdManager.getNativeAdState(unit, R.layout.admob_native_layout).value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AdState.Failed, AdManager.getNativeAdState(unit, R.layout.admob_native_layout).value)

        val helper = NativeAdHelper(activity, activity)
        val container = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)
        val failures = mutableListOf<ActionTarget>()
        helper.setConfig(NativeAdConfig(unit, true, R.layout.admob_native_layout))
        helper.setAdContainer(container)
        helper.setShimmerLayout(shimmer)
        helper.addAdCallback(object : ActionListener() {
            override fun onAdFailedToLoad(error: ActionTarget) {
                failures += error
            }
        })
        // Starting a load shows the shimmer at once. The failure delivered by idling hides both
        // shimmer and container and reports through the callback exactly once.
        helper.updateState(AdState.AdLoadCallbacks)
        assertEquals(View.VISIBLE, shimmer.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AdState.Failed, helper.adState.value)
        assertNull(helper.nativeAd)
        assertEquals(1, failures.size)
        assertEquals(View.GONE, container.visibility)
        assertEquals(View.GONE, shimmer.visibility)
    }
}
