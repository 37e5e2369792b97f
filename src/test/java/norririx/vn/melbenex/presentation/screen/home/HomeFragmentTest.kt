/*
 * Robolectric test that starts MainActivity, waits for the home destination, then taps each home
 * entry and checks the first navigation destination it reaches, popping back to home between taps.
 * It finishes by checking that the premium icon starts SubscriptionActivity. Each test begins from
 * empty DataStore preferences, a shared storage volume and all-files access granted through
 * AppOpsManager. Main-looper work is drained by idle() before every assertion that depends on it.
 */
package norririx.vn.melbenex.presentation.screen.home

import android.Manifest
import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.prefs.dataStore
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        // runBlocking waits for the clear to be written before the activity is built, so flags
        // left by an earlier test in this JVM are not read.
        runBlocking { app.dataStore.edit { it.clear() } }
        // All-files access granted, so "scan all" goes straight on.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
    }

    @After
    fun tearDown() {
        // Stops the global Koin context so it does not carry into the next test.
        stopKoin()
    }

    /**
     * A single idle() only runs what is already queued; 20 rounds with 20 ms sleeps (about 400 ms)
     * give background work time to post its results back to the main thread.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun cardsOpenTheirJobsAndPremiumOpensThePaywall() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val nav: NavController = host.navController
        assertEquals(R.id.HomeFragment2, nav.currentDestination?.id)

        // On API 33+ Home asks for the notification permission.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        val cards = listOf(
            R.id.cardPhoto to R.id.frg_recover_image,
            R.id.buttonVideoRecovery to R.id.frg_recover_video,
            R.id.buttonOtherMelbeNex to R.id.recoverAllFragment,
            R.id.cardFile to R.id.historyFragment,
            R.id.cardScan to R.id.otherRecoveryFragment,
        )
        // The first screen each card opens (a scan may go on by itself to its result screen).
        val reached = mutableListOf<Int>()
        // NavController calls a new listener at once with the current destination, so the list
        // would begin with HomeFragment2; clearing it at the top of each round discards that entry
        // and the one the previous round's pop added.
        nav.addOnDestinationChangedListener { _, destination, _ -> reached.add(destination.id) }
        for ((card, destination) in cards) {
            reached.clear()
            activity.findViewById<android.view.View>(card)!!.performClick()
            idle()
            // The resource entry name is the failure message, so a failing round names its card.
            assertEquals(activity.resources.getResourceEntryName(card), destination, reached.first())
            // With inclusive false, everything above HomeFragment2 is popped and home itself
            // stays.
            nav.popBackStack(R.id.HomeFragment2, false)
            idle()
            assertEquals(R.id.HomeFragment2, nav.currentDestination?.id)
        }

        // nextStartedActivity hands back the oldest queued start, so anything queued by the card
        // rounds is dropped first.
        shadowOf(activity).clearNextStartedActivities()
        activity.findViewById<android.view.View>(R.id.ivPremium)!!.performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
