/*
 * Checks that an image opened from another app is routed to PreviewExternalFileActivity and shown
 * with its details. The test writes 5000 zero bytes as a PNG under shared storage with a fixed
 * modification time, confirms through the package manager that the manifest resolves the
 * ACTION_VIEW intent to this activity, and starts it with that intent. Because the details load in
 * the background, it polls until the name shows and then compares name, path, size, date,
 * thumbnail and play-mark visibility with values derived from the same inputs.
 */
package norririx.vn.melbenex.presentation.screen.preview

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.helpers.formatFileSize
import app.prefs.dataStore
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.R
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
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PreviewExternalFileActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anImageViewedFromAnotherAppShowsWithItsDetails() {
        val file = File(Environment.getExternalStorageDirectory(), "Pictures/beach.png")
        file.parentFile!!.mkdirs()
        // The bytes are not a real PNG; only the file's details are checked.
        file.writeBytes(ByteArray(5000))
        // A fixed time lets the expected date be formatted from the same value, in the default
        // locale and time zone.
        file.setLastModified(1_650_000_000_000)
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "image/png")

        // The system sends the intent to the activity the manifest declares for it.
        val target = app.packageManager.queryIntentActivities(view, 0).single().activityInfo.name
        assertEquals(PreviewExternalFileActivity::class.java.name, target)

        val activity = Robolectric.buildActivity(PreviewExternalFileActivity::class.java, view).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        // The file's details are read in the background.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (text(R.id.tvName).isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        assertEquals("beach.png", text(R.id.tvName))
        assertEquals(file.path, text(R.id.tvPath))
        // The expected size is formatted with the helper the screen uses, so the test does not
        // depend on its units or rounding.
        assertEquals(formatFileSize(5000.0), text(R.id.tvSize))
        assertEquals(SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(Date(1_650_000_000_000)), text(R.id.tvDate))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivThumbnail)!!.visibility)
        // The play mark is hidden for an image.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivPlay)!!.visibility)
    }
}
