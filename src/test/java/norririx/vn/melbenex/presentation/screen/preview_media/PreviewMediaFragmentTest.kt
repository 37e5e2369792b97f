/*
 * Opens previewMediaFragment inside MainActivity's nav host with a file's path and name, as the
 * lists do, and checks the details it shows. The first test writes a 3000-byte JPEG with a fixed
 * modification time, checks name, path, size and date, then deletes the file through the confirm
 * dialog and expects a return to HomeFragment2 with a NativeAdDialog showing. The second registers
 * a duration for an MP4 path with ShadowMediaMetadataRetriever and checks the duration, size and
 * play mark. setUp grants POST_NOTIFICATIONS so Home does not request it first.
 */
package norririx.vn.melbenex.presentation.screen.preview_media

import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import app.helpers.formatFileSize
import app.prefs.dataStore
import app.promo.NativeAdDialog
import app.promo.PreviewMediaDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PreviewMediaFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        runBlocking { app.dataStore.edit { it.clear() } }
        // Notifications allowed already, so Home does not ask for them first.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Five looper passes without sleeping; this test relies only on work queued on the main
     * thread.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    private fun preview(file: File): android.view.View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The argument keys "mediaPath" and "mediaName" are the ones the preview screen reads.
        host.navController.navigate(R.id.previewMediaFragment, bundleOf("mediaPath" to file.path, "mediaName" to file.name))
        idle()
        // primaryNavigationFragment is the current destination's fragment; requireView throws if
        // its view is not created.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun previewShowsTheFileAndDeleteRemovesIt() {
        val file = File(Environment.getExternalStorageDirectory(), "DCIM/holiday.jpg")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(3000) { it.toByte() })
        // A fixed time lets the expected date be formatted from the same value.
        file.setLastModified(1_700_000_000_000)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // As the lists open it: the file's path and its name.
        nav.navigate(R.id.previewMediaFragment, bundleOf("mediaPath" to file.path, "mediaName" to file.name))
        idle()

        // The host's current child fragment is the preview, whose view holds the detail fields.
        val view = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        assertEquals("holiday.jpg", text(R.id.tvName))
        assertEquals(file.path, text(R.id.tvPath))
        assertEquals(formatFileSize(3000.0), text(R.id.tvSize))
        assertEquals(SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(Date(1_700_000_000_000)), text(R.id.tvDate))

        // Delete asks first; confirming removes the file and goes back.
        view.findViewById<android.view.View>(R.id.ivDelete)!!.performClick()
        idle()
        // The cast fails if the latest dialog is not the delete confirmation.
        val confirm = ShadowDialog.getLatestDialog() as PreviewMediaDialog
        // The file stays until deletion is confirmed.
        assertTrue(file.exists())
        confirm.findViewById<TextView>(R.id.btOk)!!.performClick()
        idle()
        assertFalse(file.exists())
        // Deleting pops back to home on the same controller used for the navigation.
        assertEquals(R.id.HomeFragment2, nav.currentDestination?.id)
        // After the delete, the most recent dialog is a native ad dialog.
        assertTrue(ShadowDialog.getLatestDialog() is NativeAdDialog)
    }

    // A video shows its play mark and its length beside its size, each in its own field.
    @Test
    fun videoShowsItsDurationAndSize() {
        val file = File(Environment.getExternalStorageDirectory(), "Movies/trip.mp4")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(2048))
        // The metadata is keyed by the file path's data source, so a retriever pointed at that
        // path reports a duration of 65000 ms.
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(file.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000"
        )

        val view = preview(file)
        // 65000 ms is 65 s, that is 1 minute 5 seconds, shown as hours, minutes and seconds:
        // 00:01:05.
        assertEquals("00:01:05", view.findViewById<TextView>(R.id.tvDuration)!!.text.toString())
        assertEquals(formatFileSize(2048.0), view.findViewById<TextView>(R.id.tvSize)!!.text.toString())
        assertEquals(android.view.View.VISIBLE, view.findViewById<android.view.View>(R.id.ivPlay)!!.visibility)
        // The duration row is shown for a video, next to the size.
        assertEquals(android.view.View.VISIBLE, view.findViewById<android.view.View>(R.id.lnDuration)!!.visibility)
    }
}
