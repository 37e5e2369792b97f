package norririx.vn.melbenex.presentation.screen.splash

import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.prefs.AppPreferences
import app.prefs.dataStore
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.presentation.screen.language.LanguageActivity
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import norririx.vn.melbenex.presentation.screen.permission.PermissionActivity
import norririx.vn.melbenex.presentation.screen.welcome.WelcomeActivity
import norririx.vn.melbenex.presentation.uninstall.UnInstallActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Robolectric needs a shared storage volume for Environment.isExternalStorageManager().
        ShadowEnvironment.addExternalDir("sdcard")
        // Notifications allowed already, so Home (in MainActivity) does not ask for them first.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Starts the launcher activity of the manifest, runs the main looper until the splash has
     * tried consent and its ad, and returns the screen it went on to.
     */
    private fun startedFrom(intent: Intent): String? {
        // setup() runs the activity through create, start and resume.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        return settle(splash)?.component?.className
    }

    // The remote-config fetch and the billing client answer from background threads, so the main
    // looper is run until the screen has started the next one (or a few seconds have passed).
    private fun settle(activity: android.app.Activity): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Peek first, since nextStartedActivity takes the intent off the queue; about five
            // seconds at most.
            shadowOf(activity).peekNextStartedActivity()?.let { return shadowOf(activity).nextStartedActivity }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * The launcher intent of the manifest; the first test checks that it opens SplashActivity.
     */
    private fun launcherIntent() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    // Grants or refuses all-files access (Android 11+), as the system settings page would.
    private fun allFilesAccess(granted: Boolean) {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    /**
     * Writes the steps a returning user has done; welcomeDone decides whether the welcome screen
     * is still due.
     */
    private fun returningUser(welcomeDone: Boolean = true) = runBlocking {
        app.dataStore.edit {
            it[AppPreferences.languageCodeKey] = "en"
            // An open count of 1; the start raises it to 2, as checked in the test.
            it[AppPreferences.openAppCountKey] = 1
            it[AppPreferences.isCompletedOnboardingKey] = true
            it[AppPreferences.isWelcomeCompletedKey] = welcomeDone
        }
    }

    @Test
    fun firstRunGoesToLanguage() {
        assertEquals(SplashActivity::class.java.name, launcherIntent().component?.className)
        // With cleared data nothing is stored, so the first screen is the language picker.
        assertEquals(LanguageActivity::class.java.name, startedFrom(launcherIntent()))
    }

    @Test
    fun returningUserGoesWhereTheStoredStepsSay() {
        returningUser(welcomeDone = false)
        assertEquals(WelcomeActivity::class.java.name, startedFrom(launcherIntent()))
        // The open count is raised on each start once it is not 0.
        assertEquals(2, AppPreferences(app).getInt(AppPreferences.openAppCountKey, 0))

        // Writes the steps again, now with the welcome done, so only all-files access decides the
        // next screen.
        returningUser()
        allFilesAccess(false)
        assertEquals(PermissionActivity::class.java.name, startedFrom(launcherIntent()))

        allFilesAccess(true)
        assertEquals(MainActivity::class.java.name, startedFrom(launcherIntent()))
    }

    @Test
    fun uninstallExtraReachesUninstallThroughMain() {
        returningUser()
        allFilesAccess(true)
        // A copy of the launcher intent that also carries the uninstall extra.
        val main = Intent(launcherIntent()).putExtra("KEY_OPEN_UNINSTALL", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, main).setup().get()
        val toMain = settle(splash)!!
        assertEquals(MainActivity::class.java.name, toMain.component?.className)

        // MainActivity is built from the intent the splash started, so the uninstall extra reaches
        // it.
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        assertEquals(UnInstallActivity::class.java.name, settle(mainActivity)?.component?.className)
    }

    @Test
    fun nativeSplashRoutesWithItsOnboardingStep() {
        // Only the language is stored and onboarding is not done, so the native splash goes on to
        // onboarding.
        runBlocking { app.dataStore.edit { it[AppPreferences.languageCodeKey] = "en" } }
        val native = Robolectric.buildActivity(NativeSplashActivity::class.java).setup().get()
        assertEquals(OnBoardingActivity::class.java.name, settle(native)?.component?.className)
    }
}
