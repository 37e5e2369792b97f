/*
 * Copies each selected recovered file into a restore folder chosen by its type, then asks the
 * media scanner to index the copy. A file keeps its name unless that name is already taken in the
 * folder. The view model supplies the context for the scan and counts each finished copy in
 * recoveredCount.
 */
package app.recovery.media

import android.media.MediaScannerConnection
import android.util.Log
import android.webkit.MimeTypeMap
import app.restore.storage.BaseStorage
import app.restore.storage.MediaScanListener
import app.recovery.model.FileItem
import app.recovery.model.FileType
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

suspend fun CopyRecoveredFilesCoroutine(viewModel: RecoveryMediaViewModel,selectedItems: List<FileItem>) {
    val contextHolder = viewModel.recoveredRepo.getContextHolder()
    for (item in selectedItems) {
        // Each item has its own try, so a failed copy is logged and skips only that item.
        try {
            // Videos go to the video folder, images and items with no type go to the image folder,
            // and anything else goes to the other-files folder.
            val outputDir = when (item.fileType) {
                FileType.VIDEO -> File(BaseStorage.getRestoreVideoPath())
                FileType.IMAGE, null -> File(BaseStorage.getRestoreImagePath())
                else -> File(BaseStorage.getRestoreOtherFilePath())
            }
            if (!outputDir.exists()) {
                // If the folder cannot be created, the item is skipped and not counted.
                if (!outputDir.mkdirs()) continue
            }
            // A null path becomes an empty path, which fails the exists check below, so that item
            // is skipped.
            val inputFile = File(item.path ?: "")
            // A clash such as photo.jpg becomes photo-<current millis>.jpg in the same folder.
            val outputFile = if (File(outputDir, inputFile.name).exists()) File(
                outputDir,
                "${inputFile.nameWithoutExtension}-${System.currentTimeMillis()}.${inputFile.extension}"
            )
            else File(outputDir, inputFile.name)
            if (inputFile.exists()) {
                FileInputStream(inputFile).use { inputStream ->
                    FileOutputStream(outputFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                // The count rises only after both streams have closed without an exception.
                viewModel.recoveredCount++
                MediaScannerConnection.scanFile(contextHolder.getContext(), arrayOf(outputFile.absolutePath), arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(outputFile.extension.lowercase())), MediaScanListener())
            }
        } catch (e: Exception) {
            Log.e("TAG", "recoverMedia: $e")
        }
    }
}
