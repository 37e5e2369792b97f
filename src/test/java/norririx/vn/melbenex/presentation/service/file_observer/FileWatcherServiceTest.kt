/*
 * Checks that the file watcher service, once started, runs in the foreground and posts the
 * new-file notification, with a tap that opens SplashActivity. The notification appears only after
 * a photo is written to the public Pictures folder and an insert is reported. mediaStoreReports
 * plays the part of the media store: it dispatches a change for one image URI to every observer
 * registered on the external images URI, then drains the main looper. A delete report is sent
 * first to show that it posts nothing.
 */
package norririx.vn.melbenex.presentation.service.file_observer

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.ContentUris
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileWatcherServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    // The media store tells its observers of a change to its photos, as it does once it has
    // indexed a file; Robolectric has no media store, so the test tells them.
    private fun mediaStoreReports(flags: Int) {
        // Appending id 1 gives a URI for a single item, the form a change report carries for one
        // file.
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        // Only observers registered on this exact URI are reached, so the service's observer must
        // be registered on the external images URI to hear anything.
        shadowOf(app.contentResolver).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            .forEach { it.dispatchChange(false, listOf(uri), flags) }
        // Observer callbacks may post their work to the main looper, so it is drained before the
        // caller checks notifications.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewPhotoPostsTheNewFileNotification() {
        // create() and then startCommand(0, 1) run onCreate and onStartCommand with no flags and
        // start id 1, as a startService call would.
        val service = Robolectric.buildService(FileWatcherService::class.java).create().startCommand(0, 1).get()
        assertTrue(FileWatcherService.isRunning)
        assertEquals(9999, shadowOf(service).lastForegroundNotificationId)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // A deletion is no new file.
        mediaStoreReports(ContentResolver.NOTIFY_DELETE)
        // getNotification returns null when nothing has been posted under NEW_FILE_ID.
        assertNull(notifications.getNotification(NotificationHelper.NEW_FILE_ID))

        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Creates the Pictures folder first, since Robolectric's external storage starts out
        // empty.
        pictures.mkdirs()
        // A non-empty file of 4096 bytes is written before the insert is reported.
        File(pictures, "IMG_0001.jpg").writeBytes(ByteArray(4096) { it.toByte() })
        mediaStoreReports(ContentResolver.NOTIFY_INSERT)

        val posted = notifications.getNotification(NotificationHelper.NEW_FILE_ID)
        assertNotNull(posted)
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }
}
