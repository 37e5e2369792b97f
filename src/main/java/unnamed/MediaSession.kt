package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import app.helpers.FileTypeUtils.toDateKey
import norririx.vn.melbenex.data.model.MediaModel
import java.io.File

/**
 * The media the external preview shows. Setting it (from any thread) hands it to
 * MediaEvents.externalMedia, which the preview observes.
 */
class MediaSession private constructor() {
    private val current = Current()

    fun current(): Current = current

    class Current {
        var media: MediaModel?
            get() = MediaEvents.externalMedia.value
            set(value) {
                // LiveData.value may be set only on the main thread; elsewhere postValue queues
                // it, so a read right after may still see the old media.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    MediaEvents.externalMedia.value = value
                } else {
                    MediaEvents.externalMedia.postValue(value)
                }
            }
    }

    companion object {
        /**
         * One shared session; its media lives in MediaEvents, not in this object.
         */
        val instance = MediaSession()

        /**
         * The file another app asked to view, read from its uri: a file: uri from the file itself,
         * a content: uri from the provider's name and size columns. mimeType is the intent's type,
         * else the provider's; it tells images and videos from the rest.
         */
        fun readMedia(context: Context, uri: Uri, mimeType: String?): MediaModel {
            val resolver = context.contentResolver
            // The intent's type wins over the provider's; with neither, the type is empty and the
            // file counts as a document.
            val type = mimeType ?: resolver.getType(uri) ?: ""
            // The last path segment is the name until the file or provider gives one.
            var name: String? = uri.lastPathSegment
            var path: String? = null
            var size: Double? = null
            // Content uris get no date from the provider, so their time is the moment of reading.
            var modified = System.currentTimeMillis()
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                // A file: uri without a path throws here.
                val file = File(uri.path!!)
                name = file.name
                path = file.path
                size = file.length().toDouble()
                modified = file.lastModified()
            } else {
                // A null cursor, no row or null columns leave the defaults: segment name and
                // unknown size.
                resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) name = cursor.getString(0)
                        if (!cursor.isNull(1)) size = cursor.getLong(1).toDouble()
                    }
                }
            }
            val dataType = when {
                type.startsWith("image/") -> MediaDataType.IMAGE
                type.startsWith("video/") -> MediaDataType.VIDEO
                type.startsWith("audio/") -> MediaDataType.AUDIO
                else -> MediaDataType.DOCUMENT
            }
            return MediaModel(
                uri = uri,
                name = name,
                path = path,
                size = size,
                createdDateIgnoreTime = modified.toDateKey(),
                createdDate = modified,
                mediaDataType = dataType
            )
        }
    }
}
