/*
 * Drives MainActivity and SubscriptionActivity through a leave-and-return cycle under Robolectric
 * and checks what AppOpenManager does when the app comes back to the front. Each test starts an
 * activity and may first plant a LoadedAd with a chosen load time in the manager's singleton. It
 * then clears the log and calls leaveAndReturn, which stops the activity and the process lifecycle
 * and starts them again. Results are read from the messages the manager logs under its own tag and
 * from the activities a LoadedAd was shown on. The manager keeps its state across tests, so
 * tearDown resets it after each one.
 */
package app.ads2

import android.app.Activity
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.prefs.dataStore
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppOpenManagerTest {

    /**
     * The Robolectric application of this test; its DataStore is cleared before each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    // An app-open ad already loaded; offline the stand-in never gives one, so the test does.
    private class LoadedAd : AppOpenAd() {
        // Every activity passed to show, in order. Tests compare it with an exact list, so a
        // missing showing and an extra one both fail.
        val shownOn = ArrayList<Activity>()
        // Keeps the callback the manager installs and hands it back from the getter, so code that
        // reads the callback after setting it gets the same object.
        private var callback: FullScreenContentCallback? = null
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {
            this.callback = callback
        }
        override fun getFullScreenContentCallback() = callback
        // Paid events are ignored, since show only records the activity.
        override fun setOnPaidEventListener(listener: OnPaidEventListener) {}
        override fun show(activity: Activity) {
            shownOn.add(activity)
        }
    }

    @Before
    fun setUp() {
        // Gives Robolectric's environment an external storage directory before MainActivity
        // starts.
        ShadowEnvironment.addExternalDir("sdcard")
        // Empties the app's preferences so settings stored by an earlier test cannot change how
        // the app behaves here.
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        // Resets the singleton's loaded ad, load time, resume flag and loading dialog; otherwise a
        // LoadedAd planted by one test could be shown in the next.
        AppOpenManager.getInstance().run {
            normalAd = null
            normalAdLoadTime = 0
            isResumeDisabledByAction = false
            dismissAdDialog()
        }
        // Stops Koin so the next test's application can start it again.
        stopKoin()
    }

    /**
     * Runs every task queued on the main looper, including callbacks posted by the lifecycle
     * steps.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The user leaves the app and comes back to the same screen. The process lifecycle follows
    // the activities where ProcessLifecycleOwner is attached to this test's application; the
    // registry is moved as well, since Robolectric makes a new application for each test.
    private fun leaveAndReturn(controller: ActivityController<*>) {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        controller.pause().stop()
        // Lets main-looper work that pause and stop scheduled up to one second ahead run before
        // the process is marked stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        controller.start()
        // The process start comes after the activity's start and before its resume, so the
        // manager's return handling finds the activity started but not yet resumed.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        controller.resume()
        idle()
    }

    /**
     * Message texts logged under the manager's tag since the last ShadowLog.clear, in order.
     */
    private fun appOpenLogs() = ShadowLog.getLogsForTag("AppOpenManager").map { it.msg }

    @Test
    fun returningAsksForAnAppOpenAdAndCarriesOnWithoutOne() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Drops the start-up logs so the checks below see only what the return produced.
        ShadowLog.clear()

        leaveAndReturn(controller)

        val logs = appOpenLogs()
        assertTrue(logs.toString(), logs.contains("onResume: show resume ads :" + MainActivity::class.java.name))
        // Offline no ad loads, so a load failure must be logged; the checks after it show the
        // failure leaves MainActivity open and resumed.
        assertTrue(logs.toString(), logs.any { it.startsWith("onAppOpenAdFailedToLoad") })
        assertFalse(controller.get().isFinishing)
        assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
        // A loading dialog that was never created counts as not showing.
        assertFalse(AppOpenManager.getInstance().adLoadingDialog?.isShowing ?: false)
    }

    @Test
    fun anAdKeptPastFourHoursMakesWayForAFreshOne() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        AppOpenManager.getInstance().normalAd = LoadedAd()
        // The load time is set 5 × 3,600,000 ms = 18,000,000 ms (five hours) back. The test
        // expects a new load instead of showing this ad, and that load fails offline.
        AppOpenManager.getInstance().normalAdLoadTime = Date().time - 5 * 3600000L
        ShadowLog.clear()

        leaveAndReturn(controller)

        assertTrue(appOpenLogs().toString(), appOpenLogs().any { it.startsWith("onAppOpenAdFailedToLoad") })
    }

    @Test
    fun aReturnTheCodeExcludesIsNotInterrupted() {
        val ad = LoadedAd()
        AppOpenManager.getInstance().normalAd = ad
        AppOpenManager.getInstance().normalAdLoadTime = Date().time
        // The ad is planted before the paywall starts and carries the current time, so it is fresh
        // on both returns.
        val controller = Robolectric.buildActivity(SubscriptionActivity::class.java).setup()
        val paywall = controller.get()
        idle()

        // Coming back from the policy page the paywall opened: no ad.
        paywall.binding.noteText.performClick()
        leaveAndReturn(controller)
        assertEquals(emptyList<Activity>(), ad.shownOn)

        // The exclusion holds for that one return only; the next return shows the loaded ad.
        leaveAndReturn(controller)
        // An exact one-element list: the ad was shown once, on the paywall, and not during the
        // excluded return.
        assertEquals(listOf<Activity>(paywall), ad.shownOn)
    }
}
