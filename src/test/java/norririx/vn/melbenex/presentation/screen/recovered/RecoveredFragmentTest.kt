/*
 * Drives MainActivity under Robolectric from Home's recovered-files card to the album screen. It
 * checks that one file left in each of the three output folders shows up in its own tab, and that
 * the photo can be previewed and deleted from there. Each test starts from cleared DataStore
 * preferences and a shared storage volume, and stops Koin afterwards. The helper idle() runs
 * between taps because navigation, list layout and debounced row clicks only take effect after
 * main looper time passes.
 */
package norririx.vn.melbenex.presentation.screen.recovered

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.dataStore
import app.promo.PreviewMediaDialog
import app.restore.storage.BaseStorage
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecoveredFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        // runBlocking makes the clear finish before the activity is built, so no stored step from
        // an earlier test changes where Home goes.
        runBlocking { app.dataStore.edit { it.clear() } }
        // Notifications allowed already, so Home does not ask for them first.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // Stops the global Koin context the application started, so the next test's application
        // can start its own.
        stopKoin()
    }

    // Lists are laid out on the next frames, and row clicks are debounced, so the clock moves on.
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Writes 4096 zero bytes at folder/name, making any missing parent folders first, and returns
     * the File so the test can later check whether it still exists.
     */
    private fun recovered(folder: String, name: String) = File(folder, name).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(4096))
    }

    @Test
    fun albumListsTheRecoveredFilesByTypeAndPreviewsAndDeletesThem() {
        // What an earlier recovery put in the output folders.
        val photo = recovered(BaseStorage.getRestoreImagePath(), "photo.jpg")
        recovered(BaseStorage.getRestoreVideoPath(), "clip.mp4")
        recovered(BaseStorage.getRestoreOtherFilePath(), "notes.pdf")

        // setup() takes the activity through create, start and resume, so Home is attached before
        // the card is found.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        idle()
        // Home's recovered-files card.
        main.findViewById<View>(R.id.cardFile)!!.performClick()
        idle()
        // The card leads to historyFragment, whose primary navigation fragment is the
        // RecoveredFragment cast below.
        assertEquals(R.id.historyFragment, host.navController.currentDestination?.id)

        fun album() = host.childFragmentManager.primaryNavigationFragment as RecoveredFragment
        // The page of tab i (FragmentStateAdapter tags its pages "f" + position).
        fun page(i: Int): Fragment = album().childFragmentManager.findFragmentByTag("f$i")!!
        fun rows(i: Int) = page(i).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The strip's first child holds one TextView per tab, in tab order.
        fun tab(i: Int) = (album().requireView().findViewById<View>(R.id.recoveredTabView) as android.view.ViewGroup)
            .let { (it.getChildAt(0) as android.view.ViewGroup).getChildAt(i) as TextView }

        // Each folder holds one file, so each tab lists exactly one row. A tab's page is only
        // looked up after clicking the tab and idling, so that it exists.
        assertEquals(1, rows(0).adapter!!.itemCount)
        tab(1).performClick()
        idle()
        assertEquals(1, rows(1).adapter!!.itemCount)
        tab(2).performClick()
        idle()
        assertEquals(1, rows(2).adapter!!.itemCount)

        // The photo opens in the preview, which deletes it after asking.
        tab(0).performClick()
        idle()
        // The row only has a view holder once it is laid out, which the idle above ensures.
        rows(0).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.previewMediaFragment, host.navController.currentDestination?.id)
        val preview = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("photo.jpg", preview.findViewById<TextView>(R.id.tvName)!!.text.toString())
        preview.findViewById<View>(R.id.ivDelete)!!.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as PreviewMediaDialog).findViewById<View>(R.id.btOk)!!.performClick()
        idle()

        // After the confirmation the file is gone from disk, the app is back on the album, and tab
        // 0's list is refreshed to no rows.
        assertFalse(photo.exists())
        assertEquals(R.id.historyFragment, host.navController.currentDestination?.id)
        assertEquals(0, rows(0).adapter!!.itemCount)
    }
}
