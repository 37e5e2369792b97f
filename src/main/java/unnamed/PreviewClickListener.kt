/*
 * Acts on the preview's current media when a button is tapped. Back goes through the dispatcher,
 * delete either asks for system consent or deletes the file directly, and share sends the uri
 * through a chooser.
 */
package unnamed

import android.content.ContentResolver
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.IntentSenderRequest
import norririx.vn.melbenex.presentation.screen.preview.PreviewExternalFileActivity
import java.io.File

/**
 * The external preview's buttons: 0 back, 1 delete the file, 2 share it.
 */
class PreviewClickListener(private val activity: PreviewExternalFileActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val media = activity.mediaModel
        when (action) {
            // Routes through the dispatcher so the registered back callback handles it.
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                val uri = media?.uri
                val path = media?.path
                // Consent is asked only for content uris on Android 11+, where createDeleteRequest
                // exists. Otherwise a path is needed, and the preview closes only if the delete
                // succeeded; a failed delete does nothing.
                if (uri != null && uri.scheme == ContentResolver.SCHEME_CONTENT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Another app's file: the system asks the user, and the answer comes back to
                    // the content launcher.
                    val request = MediaStore.createDeleteRequest(activity.contentResolver, listOf(uri))
                    activity.contentLauncher.launch(IntentSenderRequest.Builder(request.intentSender).build())
                } else if (path != null && File(path).delete()) {
                    activity.finish()
                }
            }
            else -> {
                // With no uri there is nothing to share, so the tap is ignored.
                val uri = media?.uri ?: return
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = when (media.mediaDataType) {
                        MediaDataType.IMAGE -> "image/*"
                        MediaDataType.VIDEO -> "video/*"
                        MediaDataType.AUDIO -> "audio/*"
                        else -> "*/*"
                    }
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                activity.startActivity(Intent.createChooser(intent, "Share via"))
            }
        }
    }
}
