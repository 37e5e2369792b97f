package norririx.vn.melbenex.presentation.screen.scanning

import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import app.prefs.dataStore
import app.restore.storage.BaseStorage
import app.scan2.ScanFragment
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        runBlocking { app.dataStore.edit { it.clear() } }
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Makes the parent folders and writes a file of the given size in bytes.
     */
    private fun file(path: String, size: Int) = File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * Each scan from Home walks the storage and ends on its scan-complete screen with the files of
     * its kind over 1 KiB, leaving out those under 1 KiB and those in the app's output folders.
     * The scans run one after another in one session, and each shows only its own files.
     */
    @Test
    fun eachScanEndsOnItsScanCompleteScreenWithTheFilesOfItsKind() {
        val root = Environment.getExternalStorageDirectory().path
        // As on a device, the public folders (Download, where the app writes) lie in the storage
        // that the scans walk.
        ShadowEnvironment.setExternalStoragePublicDirectory(File(root).toPath())
        // The output folders lie inside the walked root, so leaving out the copies below is really
        // checked.
        assertTrue(BaseStorage.getRestorePath().startsWith(root))
        file("$root/DCIM/a.jpg", 2048)
        file("$root/Pictures/b.png", 2048)
        // Under 1 KiB, so this file is left out of the photo scan.
        file("$root/DCIM/small.jpg", 100)
        file("$root/Movies/v.mp4", 4096)
        file("$root/Movies/small.mp4", 100)
        file("$root/Documents/doc.pdf", 2048)
        file("$root/Documents/notes.txt", 1500)
        file("$root/Documents/small.txt", 10)
        // Each copy is over 1 KiB but sits in an output folder, so no scan counts it.
        file(BaseStorage.getRestoreImagePath() + "/copy.jpg", 2048)
        file(BaseStorage.getRestoreVideoPath() + "/copy.mp4", 2048)
        file(BaseStorage.getRestoreOtherFilePath() + "/copy.pdf", 2048)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two images of 2048 bytes: 4096 bytes, shown as 4.00 KB.
        assertEquals("2 images scanned | Total size: 4.00 KB", scan(activity, R.id.cardPhoto, R.id.scanCompletedImageFragment))
        assertEquals("1 videos scanned | Total size: 4.00 KB", scan(activity, R.id.buttonVideoRecovery, R.id.scanCompletedVideoFragment))
        // doc.pdf and notes.txt, 2048 + 1500 = 3548 bytes; 3548 / 1024 gives 3.46 KB.
        assertEquals("2 other files scanned | Total size: 3.46 KB", scan(activity, R.id.buttonOtherMelbeNex, R.id.scanCompletedOtherFileFragment))
        // The same scan again gives the same screen.
        assertEquals("1 videos scanned | Total size: 4.00 KB", scan(activity, R.id.buttonVideoRecovery, R.id.scanCompletedVideoFragment))
    }

    // Taps a card on Home and returns the count and size lines of the scan-complete screen the
    // scan ends on, then goes back to Home.
    private fun scan(activity: MainActivity, card: Int, completeId: Int): String {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Each scan starts from Home; going back after the scan-complete screen returns there for
        // the next one.
        assertEquals(R.id.HomeFragment2, host.navController.currentDestination?.id)
        activity.findViewById<View>(card)!!.performClick()
        // At most 200 tries of about 50 ms each, roughly ten seconds, for the walk on background
        // threads.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (host.navController.currentDestination?.id == completeId) {
                val screen = host.childFragmentManager.primaryNavigationFragment as ScanFragment
                // The count line and the size line, joined with " | ".
                val lines = screen.binding!!.valueText.text.toString() + " | " + screen.binding!!.subText.text
                activity.onBackPressedDispatcher.onBackPressed()
                shadowOf(Looper.getMainLooper()).idle()
                return lines
            }
            Thread.sleep(50)
        }
        error("the scan did not end on its scan-complete screen")
    }
}
