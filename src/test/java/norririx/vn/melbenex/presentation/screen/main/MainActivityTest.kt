/*
 * Checks when MainActivity shows the review dialog across repeated app starts. setUp seeds an open
 * count of 1 and a session count of 1, and sets an optional update status on the shared
 * UpdateLifecycleCallbacks instance. Each start() builds a fresh MainActivity and counts as one
 * session, so the three starts are sessions 2, 3 and 4. The dialog is looked up by tag in the
 * fragment manager, and the stored flags are read back from DataStore.
 */
package norririx.vn.melbenex.presentation.screen.main

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AdConfig
import app.prefs.AppPreferences
import app.prefs.dataStore
import app.promo.ReviewDialog
import appupdate.UpdateLifecycleCallbacks
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        runBlocking {
            app.dataStore.edit {
                it.clear()
                // A returning user before the start of the second session; the rating days are
                // the default list 1,2,3,4,5.
                it[AppPreferences.openAppCountKey] = 1
                it[AppPreferences.countSessionKey] = 1
            }
        }
        // Remote config asked for an optional update.
        UpdateLifecycleCallbacks.instance = UpdateLifecycleCallbacks().apply { updateStatus = "optional_update" }
    }

    @After
    fun tearDown() {
        stopKoin()
        UpdateLifecycleCallbacks.instance = null
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    // One app start: the splash has run, then MainActivity opens.
    private fun start(): MainActivity {
        // The static flag is set again before each build so every start sees it true.
        SplashActivity.splashShown = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun review(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag(ReviewDialog::class.simpleName)

    @Test
    fun ratingShowsOnceFromTheThirdSessionAndTheOfflineUpdateCheckLeavesHomeUsable() {
        // Session 2: a rating day, but too early.
        val second = start()
        assertNull(review(second))
        val home = second.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The offline update check leaves the activity on HomeFragment2 and not finishing.
        assertEquals(R.id.HomeFragment2, home.navController.currentDestination?.id)
        assertFalse(second.isFinishing)

        // Session 3: the dialog shows, and is marked as shown.
        val third = start()
        // dialog!! throws if the fragment has no dialog.
        assertTrue((review(third) as ReviewDialog).dialog!!.isShowing)
        // first() reads one snapshot of the stored preferences.
        val prefs = runBlocking { app.dataStore.data.first() }
        // 1 seeded plus two starts gives 3.
        assertEquals(3, prefs[AppPreferences.countSessionKey])
        // This stored flag is why session 4 shows no dialog.
        assertEquals(true, prefs[AdConfig.KEY_REVIEW_SHOWN])

        // Session 4: not again.
        assertNull(review(start()))
    }
}
