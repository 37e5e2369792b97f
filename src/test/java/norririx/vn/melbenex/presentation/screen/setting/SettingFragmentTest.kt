/*
 * Opens MainActivity with the language preference set to "en", navigates straight to
 * settingFragment, and checks its rows. It covers the row count, the language label, the language
 * picker, the share and view intents, and the review dialog. setUp grants permissions and writes
 * preferences before building the activity, since Home reads them when it starts. settle() moves
 * the main-looper clock in steps, with short real sleeps, so navigation and background results
 * land before assertions.
 */
package norririx.vn.melbenex.presentation.screen.setting

import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import app.prefs.dataStore
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.main.MainActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both set in setUp, so every test starts on the settings screen.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Notifications allowed already, so Home (in MainActivity) does not ask for them first.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
        // The clear drops earlier tests' state; "en" makes the language row read "English".
        runBlocking {
            app.dataStore.edit { it.clear(); it[AppPreferences.languageCodeKey] = "en" }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // Nothing in the app navigates here; the graph holds the destination.
        nav.navigate(R.id.settingFragment)
        settle()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Ten rounds of 300 ms looper time (3 s in all) with 20 ms real sleeps for work on other
     * threads.
     */
    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(20)
        }
    }

    /**
     * Looked up from the activity on each call instead of being kept.
     */
    private fun list(): RecyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

    /**
     * The row must already be laid out; settle() then lets the click's navigation or dialog take
     * effect.
     */
    private fun clickRow(position: Int) {
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    @Test
    fun rowsListWithTheLanguageAndLanguageOpensThePickerFromSettings() {
        // Cancel-subscription is hidden without a purchase.
        assertEquals(5, list().adapter!!.itemCount)
        // Row 0 is the language row, showing the stored language's name.
        val languageRow = list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("English", languageRow.findViewById<TextView>(R.id.tvName)!!.text.toString())
        clickRow(0)
        assertEquals(R.id.languageFragment, nav.currentDestination!!.id)
        // The picker is opened with IS_SETTING_KEY set to true.
        assertEquals(true, nav.currentBackStackEntry!!.arguments!!.getBoolean("IS_SETTING_KEY"))
    }

    @Test
    fun shareRateAndPolicyRowsAct() {
        // Row 2 starts an ACTION_SEND intent whose text ends in "id=" followed by the package
        // name.
        clickRow(2)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + app.packageName))

        clickRow(3)
        // Row 3 starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        clickRow(1)
        val fragment = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SettingFragment
        // Row 1 adds the fragment's reviewDialog instead of starting an activity.
        assertTrue(fragment.reviewDialog.isAdded)
    }
}
