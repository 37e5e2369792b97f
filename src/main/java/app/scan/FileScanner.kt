/*
 * Receives the files a scan emits, one per call, and keeps the shared ScanViewModel's uiState
 * current with the scanned count, percentage and folder being read. The kind fixed at construction
 * picks the filter: 0 keeps non-media files, 1 images, and any other value videos. Each match must
 * exist as a regular file larger than 1024 bytes and lie outside the matching restore folder. A
 * match becomes a FileItem, is recorded on the view model, and raises the matchCount that the
 * caller also holds. A file with an empty path marks the end and switches the view model to done.
 */
package app.scan

import android.os.Environment
import app.common.IntCounter
import app.restore.storage.BaseStorage
import app.helpers.FileTypeUtils
import norririx.vn.melbenex.data.model.MediaModel as FileItem
import app.model.FileType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.io.File

/**
 * totalCount is the divisor for the percentage, so it must not be zero; matchCount is only raised
 * here.
 */
class FileScanner(
    private val scanState: ScanViewModel,
    private val totalCount: Int,
    private val matchCount: IntCounter,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Counts every value received, including the end marker; flow emits arrive one at a time, so
     * there is no locking.
     */
    private var scannedCount = 0

    override suspend fun emit(value: Any?) {
        // Post-increment gives this file's zero-based index; if the count wraps past Int.MAX_VALUE
        // it turns negative and an exception is thrown.
        val currentCount = scannedCount++
        if (currentCount < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        // A value that is not a File, including null, throws ClassCastException.
        val file = value as File
        // This is the marker that scanProgress emits on completion; it ends the scan without
        // touching the counts.
        if (file.path == "") {
            scanState.setDone()
            return
        }
        // Integer division rounds down: the 3rd of 8 files gives (3 * 100) / 8 = 37, and the last
        // file gives 100.
        val progress = ((currentCount + 1) * 100) / totalCount
        // A file with no parent shows its own path.
        val parentPath = file.parentFile?.absolutePath ?: file.absolutePath
        val currentPath = file.absolutePath

        when (kind) {
            0 -> {
                // Files already under the restore folder for other files only count as scanned.
                val otherPath = BaseStorage.getRestoreOtherFilePath()
                if (!currentPath.startsWith(otherPath)) {
                    // Missing paths and directories fall through to the scanned-only update below.
                    if (file.exists() && file.isFile) {
                        val extension = file.extension.lowercase()
                        // A file counts as "other" when its lowercased extension is not in
                        // MEDIA_EXTENSIONS; files of 1024 bytes or less are dropped.
                        if (!FileTypeUtils.MEDIA_EXTENSIONS.contains(extension) && file.length() > 1024) {
                            val fileItem = FileItem(
                                name = file.name,
                                path = file.absolutePath,
                                size = file.length().toDouble(),
                                createdDateIgnoreTime = with(FileTypeUtils) { file.lastModified().toDateKey() },
                                createdDate = file.lastModified(),
                                type = FileType.OTHER_FILE
                            )
                            // Incremented outside update, because MutableStateFlow.update may
                            // rerun its lambda if another writer races it.
                            matchCount.value++
                            scanState.recordItem(fileItem)
                            scanState.uiState.update { state ->
                                state.copy(
                                    scannedFiles = currentCount + 1,
                                    matchingFiles = matchCount.value,
                                    progress = progress,
                                    currentScannedPath = parentPath
                                )
                            }
                            // Returning skips the scanned-only update below, which would otherwise
                            // run a second time for the same file.
                            return
                        }
                    }
                }
                // A non-match advances the scanned count and progress but leaves matchingFiles
                // unchanged.
                scanState.uiState.update { state ->
                    state.copy(
                        scannedFiles = currentCount + 1,
                        progress = progress,
                        currentScannedPath = parentPath
                    )
                }
            }
            // Same flow as kind 0, but a match needs an image extension and the restore image
            // folder is excluded.
            1 -> {
                val imagePath = BaseStorage.getRestoreImagePath()
                if (!currentPath.startsWith(imagePath)) {
                    if (file.exists() && file.isFile) {
                        if (FileTypeUtils.IMAGE_EXTENSIONS.contains(file.extension.lowercase()) && file.length() > 1024) {
                            val fileItem = FileItem(
                                name = file.name,
                                path = file.absolutePath,
                                size = file.length().toDouble(),
                                createdDateIgnoreTime = with(FileTypeUtils) { file.lastModified().toDateKey() },
                                createdDate = file.lastModified(),
                                type = FileType.IMAGE
                            )
                            matchCount.value++
                            scanState.recordItem(fileItem)
                            scanState.uiState.update { state ->
                                state.copy(
                                    scannedFiles = currentCount + 1,
                                    matchingFiles = matchCount.value,
                                    progress = progress,
                                    currentScannedPath = parentPath
                                )
                            }
                            return
                        }
                        // An existing image-folder-free file with the wrong extension or a small
                        // size only counts as scanned.
                        scanState.uiState.update { state ->
                            state.copy(
                                scannedFiles = currentCount + 1,
                                progress = progress,
                                currentScannedPath = parentPath
                            )
                        }
                        return
                    }
                }
                // Reached for files inside the restore image folder and for missing paths or
                // directories.
                scanState.uiState.update { state ->
                    state.copy(
                        scannedFiles = currentCount + 1,
                        progress = progress,
                        currentScannedPath = parentPath
                    )
                }
            }
            else -> {
                // Any kind other than 0 or 1, negatives included, scans for videos and excludes
                // the restore video folder.
                val videoPath = BaseStorage.getRestoreVideoPath()
                if (!currentPath.startsWith(videoPath)) {
                    if (file.exists() && file.isFile) {
                        if (FileTypeUtils.VIDEO_EXTENSIONS.contains(file.extension.lowercase()) && file.length() > 1024) {
                            val fileItem = FileItem(
                                name = file.name,
                                path = file.absolutePath,
                                size = file.length().toDouble(),
                                createdDateIgnoreTime = with(FileTypeUtils) { file.lastModified().toDateKey() },
                                createdDate = file.lastModified(),
                                type = FileType.VIDEO
                            )
                            matchCount.value++
                            scanState.recordItem(fileItem)
                            scanState.uiState.update { state ->
                                state.copy(
                                    scannedFiles = currentCount + 1,
                                    matchingFiles = matchCount.value,
                                    progress = progress,
                                    currentScannedPath = parentPath
                                )
                            }
                            return
                        }
                        // A regular file that is not a large enough video only advances the
                        // counts.
                        scanState.uiState.update { state ->
                            state.copy(
                                scannedFiles = currentCount + 1,
                                progress = progress,
                                currentScannedPath = parentPath
                            )
                        }
                        return
                    }
                }
                // Reached for files in the restore video folder and for missing paths or
                // directories.
                scanState.uiState.update { state ->
                    state.copy(
                        scannedFiles = currentCount + 1,
                        progress = progress,
                        currentScannedPath = parentPath
                    )
                }
            }
        }
    }
}
