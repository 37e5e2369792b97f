/*
 * Tests the storage permission flow hosted in PermissionActivity's nav graph. The first screen,
 * PermissionFragment, leads through Continue to PermissionDupFragment, which at once shows a
 * storage-access dialog; Allow there opens the all-files access settings page. When the user comes
 * back, the outcome follows the AppOps mode that allFilesAccess() sets: granted goes on to
 * MainActivity, or to the paywall when premium settings are enabled, and refused stays on the
 * screen. AppSettings.instance is reset before and after each test so purchase state does not
 * carry over.
 */
package norririx.vn.melbenex.presentation.screen.permission

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.appcompat.widget.SwitchCompat
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AdConfig
import app.prefs.dataStore
import billing.AppSettings
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import permission.screen.PermissionResultHandler

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Robolectric needs a shared storage volume for Environment.isExternalStorageManager().
        ShadowEnvironment.addExternalDir("sdcard")
        runBlocking { app.dataStore.edit { it.clear() } }
        AppSettings.instance = null
        // Each test starts with access refused.
        allFilesAccess(false)
    }

    @After
    fun tearDown() {
        AppSettings.instance = null
        stopKoin()
    }

    // Grants or refuses all-files access (Android 11+), as the system settings page would.
    private fun allFilesAccess(granted: Boolean) {
        // Environment.isExternalStorageManager() reads this app op, so MODE_ERRORED reads as
        // refused and MODE_ALLOWED as granted.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    // Remote config and ads answer on background threads, so the looper is run a few times.
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun screen(activity: PermissionActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostPermission) as NavHostFragment
        // last() is the fragment added most recently, which is the destination on screen; it
        // throws if the host holds none.
        return host.childFragmentManager.fragments.last()
    }

    private fun storageSwitch(fragment: PermissionFragment) =
        fragment.binding!!.storageAction.getChildAt(1) as SwitchCompat

    // Opens the permission screen, taps Continue and returns the second screen, which asks at once.
    private fun continueToAsk(activity: PermissionActivity): PermissionDupFragment {
        val first = screen(activity) as PermissionFragment
        assertFalse(storageSwitch(first).isChecked)
        // Before asking, the switch is off and the storage row is enabled.
        assertTrue(first.binding!!.storageAction.isEnabled)

        first.binding!!.btnContinue.performClick()
        idle()
        // The cast fails if Continue did not move on to the second screen.
        return screen(activity) as PermissionDupFragment
    }

    // Taps Allow in the storage-access dialog and returns the settings page it opened.
    private fun allowInDialog(activity: PermissionActivity): Intent {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.btOk)!!.performClick()
        idle()
        // Null if Allow started nothing.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun askingOpensTheSettingsPageAndGrantingGoesOnToMain() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        idle()
        continueToAsk(activity)

        val settings = allowInDialog(activity)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        // The package: URI opens this app's own entry on the settings page.
        assertEquals("package:" + app.packageName, settings.dataString)
        assertFalse(activity.isFinishing)

        // The user turns access on and comes back from the settings page.
        allFilesAccess(true)
        // The settings page gives back no result, so RESULT_CANCELED is sent; the refusal test
        // sends the same code and stays, so the outcome comes from rechecking the app op, not from
        // the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        // Granting access does not mark the app as purchased.
        assertFalse(AppSettings.getInstance().isPurchased)
    }

    @Test
    fun withThePaywallOnGrantingGoesOnToThePaywall() {
        // Premium settings with enable set to true route the granted flow to SubscriptionActivity
        // rather than to MainActivity.
        runBlocking { app.dataStore.edit { it[AdConfig.KEY_PREMIUM_SETTINGS] = """{"enable":true}""" } }
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        idle()
        continueToAsk(activity)
        val settings = allowInDialog(activity)

        allFilesAccess(true)
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()

        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusingInSettingsStaysAndShowsItNotGranted() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        idle()
        val dup = continueToAsk(activity)
        val settings = allowInDialog(activity)

        // The app op is still MODE_ERRORED here, so the return reads as refused.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()

        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        // The second screen's switch stays off to show that access is not granted.
        assertFalse(storageSwitch(dup).isChecked)
    }

    @Test
    fun aRuntimeRefusalForGoodOffersTheAppSettings() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        idle()
        val dup = continueToAsk(activity)
        // Dismissing the first dialog leaves the go-to-settings dialog as the only one showing.
        ShadowDialog.getLatestDialog().dismiss()

        // The answer of the READ/WRITE request of older Android versions: refused, with no
        // rationale left to show.
        PermissionResultHandler(dup, 1).onActivityResult(
            mapOf(Manifest.permission.READ_EXTERNAL_STORAGE to false, Manifest.permission.WRITE_EXTERNAL_STORAGE to false)
        )
        idle()
        val goToSettings = ShadowDialog.getLatestDialog()
        // The OK text marks this as the go-to-settings dialog rather than the first one.
        assertEquals(app.getString(R.string.go_to_settings_ok), goToSettings.findViewById<android.widget.TextView>(R.id.btOk)!!.text)

        goToSettings.findViewById<android.view.View>(R.id.btOk)!!.performClick()
        idle()
        // On this Android version the way to the grant is the all-files access page.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        assertFalse(activity.isFinishing)
    }
}
