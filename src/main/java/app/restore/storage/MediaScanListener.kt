package app.restore.storage

import android.media.MediaScannerConnection
import android.net.Uri

/**
 * Nothing waits for the media scanner to index a recovered copy.
 */
class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    /**
     * Ignores both path and uri, so a scan that ends with a null uri goes unnoticed as well.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) {}
}
