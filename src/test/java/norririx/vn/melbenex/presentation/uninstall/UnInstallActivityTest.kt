/*
 * Walks the uninstall flow. It reaches UnInstallActivity by the route a launch with
 * KEY_OPEN_UNINSTALL takes: splash, then main, then uninstall. From there it steps through the two
 * navigation screens to the system app-details page, and checks that each keep button finishes the
 * activity without starting anything. settle polls the main looper, because splash and main start
 * their next activity only after background work. shownScreen returns the fragment the
 * NavHostFragment shows at that moment.
 */
package norririx.vn.melbenex.presentation.uninstall

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreferences
import app.prefs.dataStore
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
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
class UnInstallActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Registers an external storage directory with Robolectric so storage paths resolve during
        // the run.
        ShadowEnvironment.addExternalDir("sdcard")
        // Notifications allowed already, so Home (in MainActivity) does not ask for them first.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Clears preferences so values from an earlier test cannot change the route.
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    // Runs the main looper until the activity has started the next one (remote config and billing
    // answer from background threads).
    private fun settle(activity: Activity): Intent? {
        // Tries up to 100 rounds, sleeping 50 ms each, about 5 seconds in all. It then returns
        // null, and the !! in openFromSplash fails.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Peeks first, so the intent is taken only once it exists, and returns it at once.
            shadowOf(activity).peekNextStartedActivity()?.let { return shadowOf(activity).nextStartedActivity }
            Thread.sleep(50)
        }
        return null
    }

    private fun shownScreen(activity: UnInstallActivity): Fragment {
        // Lets pending fragment transactions and navigation finish before the current destination
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The NavHostFragment sets the shown destination as the primary navigation fragment; !!
        // fails if none is shown.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    // The uninstall route as SplashActivity takes it with KEY_OPEN_UNINSTALL: splash, main, then
    // the uninstall screen.
    private fun openFromSplash(): UnInstallActivity {
        runBlocking {
            // With language, open count, onboarding and welcome already set, splash's next start
            // is the intent that is handed to MainActivity.
            app.dataStore.edit {
                it[AppPreferences.languageCodeKey] = "en"
                it[AppPreferences.openAppCountKey] = 1
                it[AppPreferences.isCompletedOnboardingKey] = true
                it[AppPreferences.isWelcomeCompletedKey] = true
            }
        }
        // Allows the all-files-access app op for this uid and package, so a check for that access
        // passes.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
        val launch = Intent(app, SplashActivity::class.java).putExtra("KEY_OPEN_UNINSTALL", true)
        // The intent splash started is reused to build MainActivity, so its extras, including the
        // uninstall flag, reach main.
        val toMain = settle(Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get())!!
        val toUninstall = settle(Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get())!!
        assertEquals(UnInstallActivity::class.java.name, toUninstall.component?.className)
        return Robolectric.buildActivity(UnInstallActivity::class.java, toUninstall).setup().get()
    }

    @Test
    fun uninstallOpensThisAppsDetailsPage() {
        val activity = openFromSplash()
        val first = shownScreen(activity) as UninstallFragment
        // The negative button on the first screen moves to the confirm screen rather than leaving.
        first.binding!!.negativeButton.performClick()

        val confirm = shownScreen(activity) as ConfirmUninstallFragment
        confirm.binding!!.negativeButton.performClick()

        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The details page is addressed as "package:" plus this app's package name.
        assertEquals("package:norririx.vn.melbenex", details.dataString)
    }

    @Test
    fun keepReturnsToTheApp() {
        // Built directly, without the splash route, since keep only needs the uninstall screens.
        val activity = Robolectric.buildActivity(UnInstallActivity::class.java).setup().get()
        (shownScreen(activity) as UninstallFragment).binding!!.positiveButton.performClick()
        assertTrue(activity.isFinishing)

        // And from the confirm screen.
        val again = Robolectric.buildActivity(UnInstallActivity::class.java).setup().get()
        (shownScreen(again) as UninstallFragment).binding!!.negativeButton.performClick()
        (shownScreen(again) as ConfirmUninstallFragment).binding!!.positiveButton.performClick()
        assertTrue(again.isFinishing)
        // Keeping only finishes; no activity is started.
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }
}
