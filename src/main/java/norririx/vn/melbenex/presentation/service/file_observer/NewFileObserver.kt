package norririx.vn.melbenex.presentation.service.file_observer

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the media store's photos and videos on shared storage and calls onNewFile, on the main
 * thread, when new ones are added. From Android 11 the media store tells inserts from other
 * changes, so edits and deletions do not count; before that every change counts.
 */
class NewFileObserver(val context: Context, private val onNewFile: () -> Unit) :
    ContentObserver(Handler(Looper.getMainLooper())) {

    fun registerObserver() {
        // true also matches descendant URIs, so a change to a single item is reported.
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this)
        context.contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // From Android 11 the flags overload receives changes, so this one acts only on older
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) onNewFile()
    }

    override fun onChange(selfChange: Boolean, uris: Collection<Uri>, flags: Int) {
        // Only inserts count; one insert of several URIs calls onNewFile once.
        if (flags and ContentResolver.NOTIFY_INSERT != 0) onNewFile()
    }
}
