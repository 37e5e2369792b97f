/*
 * Holds the extension lists for media files and turns epoch milliseconds into yyyyMMdd number
 * keys. It also turns those keys into readable date text and picks a drawable icon from a file
 * name's extension.
 */
package app.helpers

import android.util.Log
import norririx.vn.melbenex.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileTypeUtils {
    val IMAGE_EXTENSIONS = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")
    val VIDEO_EXTENSIONS = listOf("mp4", "avi", "mov", "mkv", "webm")
    val AUDIO_EXTENSIONS = listOf("wav", "ogg", "aac")
    val MEDIA_EXTENSIONS = IMAGE_EXTENSIONS + VIDEO_EXTENSIONS + AUDIO_EXTENSIONS

    /**
     * The receiver must be a yyyyMMdd key such as toDateKey produces. Month names follow the
     * default locale, and the !! throws if parsing gives null.
     */
    fun Long.formatDate(): String {
        val dateLong = this
        Log.i("CHECK_DATE", "formatDate: $this")
        val dateFormatYYYYMMDD = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val date = dateFormatYYYYMMDD.parse(dateLong.toString())

        val outputFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
        return outputFormat.format(date!!)
    }

    /**
     * Uses the default time zone, so the same instant can give different keys on devices set to
     * different zones.
     */
    fun Long.toDateKey(): Long {
        val date = Date(this)
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return dateFormat.format(date).toLong()
    }

    fun getFileIconRes(fileName: String?): Int {
        // A null name gives a null extension, which matches no branch and gets the default icon.
        // Lowercasing lets PDF match pdf. Image and video extensions also get the default icon.
        val extension = fileName?.let { File(it).extension.lowercase() }

        return when {
            extension == "pdf" -> R.drawable.ic_pdf
            extension == "txt" -> R.drawable.ic_txt
            extension == "docx" -> R.drawable.ic_docx
            extension == "apk" -> R.drawable.ic_apk
            extension == "xlsx" -> R.drawable.ic_xlsx
            extension == "pptx" -> R.drawable.ic_pptx
            AUDIO_EXTENSIONS.contains(extension) -> R.drawable.ic_audio
            else -> R.drawable.ic_file // Default icon
        }
    }
}
