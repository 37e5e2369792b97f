package norririx.vn.melbenex.presentation.screen.scanning

import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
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

    private fun file(path: String, size: Int) = File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * Each scan from Home walks the storage and ends on its scan-complete screen with the files of
     * its kind over 1 KiB, leaving out those under 1 KiB and those in the app's output folders.
     */
    @Test
    fun eachScanEndsOnItsScanCompleteScreenWithTheFilesOfItsKind() {
        val root = Environment.getExternalStorageDirectory().path
        // As on a device, the public folders (Download, where the app writes) lie in the storage
        // that the scans walk.
        ShadowEnvironment.setExternalStoragePublicDirectory(File(root).toPath())
        assertTrue(BaseStorage.getRestorePath().startsWith(root))
        file("$root/DCIM/a.jpg", 2048)
        file("$root/Pictures/b.png", 2048)
        file("$root/DCIM/small.jpg", 100)
        file("$root/Movies/v.mp4", 4096)
        file("$root/Movies/small.mp4", 100)
        file("$root/Documents/doc.pdf", 2048)
        file("$root/Documents/notes.txt", 1500)
        file("$root/Documents/small.txt", 10)
        file(BaseStorage.getRestoreImagePath() + "/copy.jpg", 2048)
        file(BaseStorage.getRestoreVideoPath() + "/copy.mp4", 2048)
        file(BaseStorage.getRestoreOtherFilePath() + "/copy.pdf", 2048)

        assertEquals("2 images scanned", scan(R.id.frg_recover_image, R.id.scanCompletedImageFragment))
        assertEquals("1 videos scanned", scan(R.id.frg_recover_video, R.id.scanCompletedVideoFragment))
        assertEquals("2 other files scanned", scan(R.id.recoverAllFragment, R.id.scanCompletedOtherFileFragment))
    }

    // Opens a scan on a new main screen and returns the count line of the scan-complete screen it
    // ends on. HomeFragment, the graph's start, is not built on this branch, so an empty fragment
    // stands in for it and the scan is opened by its destination id.
    private fun scan(scanId: Int, completeId: Int): String {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".HomeFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        val activity = controller.setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(scanId)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (host.navController.currentDestination?.id == completeId) {
                val screen = host.childFragmentManager.primaryNavigationFragment as ScanFragment
                return screen.binding!!.valueText.text.toString()
            }
            Thread.sleep(50)
        }
        error("the scan did not end on its scan-complete screen")
    }
}
