/*
 * Starts MainActivity on its home screen and checks the back-press path to ExitAppDialogFragment.
 * Each back press must navigate to the exit dialog destination and show exactly one dialog. Cancel
 * must return to HomeFragment2 and remove the dialog, and OK must finish the activity.
 */
package norririx.vn.melbenex.presentation.dialog

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import app.prefs.dataStore
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.main.MainActivity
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
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class ExitAppDialogFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Clears the preferences that every test in the run shares before MainActivity reads them.
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Drains the main looper 20 times with 20 ms pauses, about 400 ms in all, so work done on
     * other threads and posted back gets handled.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun backOnHomeAsksBeforeExitStayDismissesExitFinishes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The nav host fragment owns the navigation controller and holds the dialog of each
        // destination as a child fragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val nav = host.navController

        fun back(): ExitAppDialogFragment {
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(R.id.exitAppDialogFragment, nav.currentDestination?.id)
            // single() fails on zero or several dialogs, so a back press that stacks a second
            // dialog is caught.
            val dialog = host.childFragmentManager.fragments.filterIsInstance<ExitAppDialogFragment>().single()
            assertTrue(dialog.dialog!!.isShowing)
            return dialog
        }

        // Stay
        back().dialog!!.findViewById<android.view.View>(R.id.btCancel)!!.performClick()
        idle()
        assertEquals(R.id.HomeFragment2, nav.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.none { it is ExitAppDialogFragment })
        assertFalse(activity.isFinishing)

        // Exit
        back().dialog!!.findViewById<android.view.View>(R.id.btOk)!!.performClick()
        // No idle runs before this check, so the OK click has to call finish directly.
        assertTrue(activity.isFinishing)
    }
}
