/*
 * Drives MainActivity through Home's photo scan into the "All" folder of the media list. It checks
 * day grouping, sorting, filtering, selection, the recover-now copy, a file that fails to read,
 * closing the filter sheet with back, and the paywall path. setUp clears preferences, grants
 * all-files access, and writes four files with chosen sizes and modification times. openAllFolder
 * then navigates to the list and returns its RecoveryMediaFragment. Grouping and list diffs finish
 * off the main thread, so waitUntil alternates main-looper idling with short sleeps, and the row,
 * tap, sort and filter helpers build on it or on a plain idle.
 */
package norririx.vn.melbenex.presentation.screen.recovery_media

import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.GridCardBinding
import app.databinding.ImageGalleryBinding
import app.databinding.ProfileSummaryBinding
import app.databinding.ThumbnailBinding
import app.filelist.FileListFragment
import app.helpers.FileTypeUtils
import app.prefs.AdConfig
import app.prefs.dataStore
import app.recovery.media.FilterDialogFragment
import app.recovery.media.SortDialogFragment
import app.restore.storage.BaseStorage
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.R
import norririx.vn.melbenex.data.model.DateModel
import norririx.vn.melbenex.data.model.MediaModel
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import norririx.vn.melbenex.presentation.screen.result.RecoveryResultFragment
import norririx.vn.melbenex.presentation.screen.scan_complete.ScanCompletedImageFragment
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RecoveryMediaFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by openAllFolder, and screen() reads it, so screen() is valid only after that call.
     */
    private lateinit var activity: MainActivity

    // Made under shared storage: two today, one three days ago, one ten days ago; sizes such that
    // today's largest file and the older one's are the same size.
    private lateinit var a: File
    /**
     * d shares today's date with a, but it is one minute older and larger (5000 bytes against
     * 2000), so newest-first puts a before d.
     */
    private lateinit var d: File
    /**
     * b is three days old and 5000 bytes, the same size as d, which gives the size sort its tie.
     */
    private lateinit var b: File
    /**
     * c is ten days old, so the last-7-days filter drops it while All keeps it.
     */
    private lateinit var c: File

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        runBlocking { app.dataStore.edit { it.clear() } }
        // Marks the MANAGE_EXTERNAL_STORAGE app op as allowed for this app, so the app finds
        // all-files access already granted.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
        // The hour is set to 12 while minutes and seconds stay as now. Even a run just after
        // midnight gives 12:00:xx, so noon - 60_000 is still today and noon - 3 * day lands three
        // calendar days back.
        val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis
        // One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
        val day = 24L * 60 * 60 * 1000
        a = made("DCIM/Camera", "a.jpg", 2000, noon)
        d = made("DCIM/Camera", "d.jpg", 5000, noon - 60_000)
        b = made("Pictures", "b.png", 5000, noon - 3 * day)
        c = made("Pictures", "c.png", 3000, noon - 10 * day)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The modification time is set after writing, because writing would otherwise leave the time
     * as now.
     */
    private fun made(folder: String, name: String, size: Int, time: Long): File {
        val dir = File(Environment.getExternalStorageDirectory(), folder).apply { mkdirs() }
        return File(dir, name).apply {
            writeBytes(ByteArray(size) { (it * 7 + size).toByte() })
            setLastModified(time)
        }
    }

    // Runs the main looper, with short sleeps for the work done on background threads (grouping,
    // the list diff), until the condition holds.
    private fun waitUntil(condition: () -> Boolean) {
        // At most 100 rounds, each an idle plus a 30 ms sleep (about 3 s), before the test fails
        // with an AssertionError.
        repeat(100) {
            // Runs what is due on the main looper; the sleep below gives background threads time
            // to post their results.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(30)
        }
        throw AssertionError("condition not met")
    }

    private fun screen(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * MainActivity after Home's photo scan, which finds the four files, on the folder list that
     * scan-complete's Done opens; then the "All" folder is opened.
     */
    private fun openAllFolder(): RecoveryMediaFragment {
        // Stored in the field so screen() and later taps act on this activity.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.cardPhoto)!!.performClick()
        waitUntil { screen() is ScanCompletedImageFragment }
        (screen() as ScanCompletedImageFragment).binding!!.labelText.performClick()
        // The folder list shows three rows: All, then one row for each of Pictures and Camera.
        waitUntil { screen() is FileListFragment && (screen() as FileListFragment).adapter.itemCount == 3 }
        val folders = screen() as FileListFragment
        // "All" first, then each folder in the order the walk met it.
        val names = folders.adapter.currentList.map { "${it.name} (${it.count})" }
        // All counts all four files, and each folder counts its two. A folder is named by its last
        // segment, so DCIM/Camera shows as Camera.
        assertEquals("All (4)", names[0])
        assertEquals(setOf("Pictures (2)", "Camera (2)"), names.drop(1).toSet())
        val all = folders.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The bound row's caption matches the adapter data, so the row is drawn as well as listed.
        assertEquals("All (4)", DataBindingUtil.getBinding<ImageGalleryBinding>(all)!!.captionText.text.toString())
        all.performClick()
        // In the default order the list holds just the four file rows with no day headers, as the
        // first list assertion shows.
        waitUntil { screen() is RecoveryMediaFragment && (screen() as RecoveryMediaFragment).adapter.itemCount == 4 }
        return screen() as RecoveryMediaFragment
    }

    /**
     * Maps each list item to a string to compare: day headers as "day <key>", files by name, and
     * anything else as null.
     */
    private fun RecoveryMediaFragment.rows(): List<String?> = adapter.currentList.map {
        when (it) {
            is DateModel -> "day ${it.createdDateIgnoreTime}"
            is MediaModel -> it.name
            else -> null
        }
    }

    /**
     * Builds the header string rows() gives for the file's day, from its lastModified through
     * FileTypeUtils.toDateKey.
     */
    private fun day(file: File) = "day " + with(FileTypeUtils) { file.lastModified().toDateKey() }

    // A row fills the list's height, so the list is scrolled to it first.
    private fun RecoveryMediaFragment.row(position: Int): View {
        val list = binding!!.listView
        // Only rows on screen have view holders, so the list scrolls first and waits for the
        // holder.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecoveryMediaFragment.tap(position: Int) {
        row(position).performClick()
        // Idling lets the click's selection update reach the Recover button before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecoveryMediaFragment.sort(pick: (GridCardBinding) -> View) {
        binding!!.btnSort.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by its class name as tag in the fragment's child manager, after the
        // idle lets it be added. The click below picks an option, and the caller waits for the
        // result.
        val sheet = childFragmentManager.findFragmentByTag(SortDialogFragment::class.java.name) as SortDialogFragment
        pick(sheet.binding).performClick()
    }

    private fun RecoveryMediaFragment.filter(pick: (ProfileSummaryBinding) -> View) {
        binding!!.btnFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = childFragmentManager.findFragmentByTag(FilterDialogFragment::class.java.name) as FilterDialogFragment
        pick(sheet.binding).performClick()
    }

    @Test
    fun scannedFilesAreListedByDayFilteredSortedAndSelected() {
        val list = openAllFolder()
        // Newest first, the default order; a picture is shown in the picture row.
        assertEquals(listOf("a.jpg", "d.jpg", "b.png", "c.png"), list.rows())
        // Row 0 is bound with ThumbnailBinding, the picture row layout.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(list.row(0)) is ThumbnailBinding)

        list.sort { it.ctlDateOldToNew }
        // Oldest first: c (10 days), b (3 days), d (today, one minute earlier), a.
        waitUntil { list.rows() == listOf("c.png", "b.png", "d.jpg", "a.jpg") }

        // Days ranked by their largest file; today's and the older day's largest are the same size
        // and both days stay, the newer first, each under its header.
        list.sort { it.ctlSizeLargeToSmall }
        // The size order adds one header per day: 3 headers + 4 files = 7 rows.
        waitUntil { list.rows().size == 7 }
        // Today's largest (d, 5000) ties with b's day (5000); c's day ranks last (3000).
        assertEquals(listOf(day(a), day(b), day(c)), list.rows().filter { it!!.startsWith("day") })
        // The order of a and d inside today is left unchecked, only that both follow today's
        // header.
        assertEquals(setOf("a.jpg", "d.jpg"), list.rows().subList(1, 3).toSet())
        // Position 3 is b's header, then come b, c's header and c.
        assertEquals(listOf("b.png", day(c), "c.png"), list.rows().subList(4, 7))

        list.sort { it.ctlDateNewToOld }
        waitUntil { list.rows() == listOf("a.jpg", "d.jpg", "b.png", "c.png") }

        // The last 7 days leave out the file of ten days ago; today keeps today's two.
        list.filter { it.last7DaysCard }
        // Ten days is outside the last 7 days, so c drops out.
        waitUntil { list.rows() == listOf("a.jpg", "d.jpg", "b.png") }
        list.filter { it.todayCard }
        waitUntil { list.rows() == listOf("a.jpg", "d.jpg") }
        list.filter { it.allCard }
        // All restores the four files, with no headers in date order.
        waitUntil { list.rows().size == 4 }

        val button = list.binding!!.btRecoverNow
        // The button stays hidden until something is selected.
        assertEquals(View.GONE, button.visibility)
        list.tap(0)
        assertEquals(1, list.mediaViewModel.count.value)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Recover now (1)", button.text.toString())
        // Position 2 is b in newest-first order.
        list.tap(2)
        assertEquals("Recover now (2)", button.text.toString())

        // The first click selects all four files; the second clears the selection, which hides the
        // button and resets the count to 0.
        list.binding!!.chkSelect.performClick()
        waitUntil { button.text.toString() == "Recover now (4)" }
        assertTrue(list.binding!!.chkSelect.isSelected)
        list.binding!!.chkSelect.performClick()
        waitUntil { button.visibility == View.GONE }
        assertEquals(0, list.mediaViewModel.count.value)
        assertFalse(list.binding!!.chkSelect.isSelected)
    }

    @Test
    fun recoverNowCopiesTheSelectedFilesAndTellsHowMany() {
        val list = openAllFolder()
        // In newest-first order, positions 0 and 3 are a and c.
        list.tap(0)
        list.tap(3)
        list.binding!!.btRecoverNow.performClick()
        // A dialog shows while the recovery waits to start.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // The copy starts after the code's five-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        waitUntil { screen() is RecoveryResultFragment }
        val result = screen() as RecoveryResultFragment
        assertEquals("2 files recovered", result.binding!!.tvScanResult.text.toString())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Copies keep their original names in the image output folder; sorting by name makes the
        // order fixed.
        val copies = File(BaseStorage.getRestoreImagePath()).listFiles()!!.sortedBy { it.name }
        assertEquals(listOf("a.jpg", "c.png"), copies.map { it.name })
        assertArrayEquals(a.readBytes(), copies[0].readBytes())
        assertArrayEquals(c.readBytes(), copies[1].readBytes())
    }

    @Test
    fun aFileThatCannotBeReadIsSkippedAndTheOtherSelectedFilesAreStillRecovered() {
        val list = openAllFolder()
        list.tap(0)
        list.tap(3)
        // a.jpg can no longer be read: a folder now stands at its path (the tests run as root, so
        // taking its read right away would not stop the read).
        assertTrue(a.delete() && a.mkdir())
        list.binding!!.btRecoverNow.performClick()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        waitUntil { screen() is RecoveryResultFragment }
        val result = screen() as RecoveryResultFragment
        // The count covers only the copies that succeeded: c.png, not a.jpg.
        assertEquals("1 files recovered", result.binding!!.tvScanResult.text.toString())
        val copies = File(BaseStorage.getRestoreImagePath()).listFiles()!!
        assertEquals(listOf("c.png"), copies.map { it.name })
        assertArrayEquals(c.readBytes(), copies[0].readBytes())
    }

    @Test
    fun theFilterSheetClosedWithBackIsGoneAndCanBeOpenedAgain() {
        val list = openAllFolder()
        list.binding!!.btnFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tag = FilterDialogFragment::class.java.name
        (list.childFragmentManager.findFragmentByTag(tag) as FilterDialogFragment).dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(list.childFragmentManager.findFragmentByTag(tag))
        // The filter button is no longer marked as selected once the sheet is gone.
        assertFalse(list.binding!!.btnFilter.isSelected)

        // The sheet opens again, and its option still applies.
        list.filter { it.todayCard }
        waitUntil { list.rows() == listOf("a.jpg", "d.jpg") }
    }

    @Test
    fun withThePremiumSettingOnAndNoPurchaseRecoverNowOpensThePaywall() {
        // Stored before the activity starts, so the setting is already there when the app reads
        // it.
        runBlocking { app.dataStore.edit { it[AdConfig.KEY_PREMIUM_SETTINGS] = """{"enable":true}""" } }
        val list = openAllFolder()
        list.tap(0)
        list.binding!!.btRecoverNow.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        // Recover-now starts SubscriptionActivity instead of copying.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The list screen stays in place.
        assertTrue(screen() is RecoveryMediaFragment)
        // The image output folder is never created, so no file is copied.
        assertFalse(File(BaseStorage.getRestoreImagePath()).exists())
    }
}
