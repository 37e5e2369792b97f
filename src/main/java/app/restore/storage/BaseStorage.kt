package app.restore.storage

import android.os.Environment
import java.io.File

/**
 * The app's output folders under Download: recovered files are copied there, the album lists
 * them, and the scan skips them.
 */
object BaseStorage {
    const val RESTORE_FOLDER = "AzRestore"
    const val RESTORE_IMAGE_FOLDER = "AzRestoreImage"
    const val RESTORE_VIDEO_FOLDER = "AzRestoreVideo"
    const val RESTORE_OTHER_FILE_FOLDER = "AzRestoreOtherFile"

    /**
     * Points to the public Download folder, e.g. Download/AzRestore/AzRestoreImage for images. The
     * path is rebuilt on every call, and no folder is created here.
     */
    fun getRestorePath(): String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + RESTORE_FOLDER

    fun getRestoreImagePath(): String = getRestorePath() + File.separator + RESTORE_IMAGE_FOLDER

    fun getRestoreVideoPath(): String = getRestorePath() + File.separator + RESTORE_VIDEO_FOLDER

    fun getRestoreOtherFilePath(): String = getRestorePath() + File.separator + RESTORE_OTHER_FILE_FOLDER
}
