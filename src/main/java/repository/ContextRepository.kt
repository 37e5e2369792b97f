package repository

import app.helpers.FileTypeUtils
import app.model.FileType
import app.restore.storage.BaseStorage
import appcontext.ContextHolder
import norririx.vn.melbenex.data.model.MediaModel
import java.io.File

/**
 * The files recovered earlier, and the context their copies are registered with.
 */
class ContextRepository(private val contextHolder: ContextHolder) {
    fun getContextHolder(): ContextHolder = contextHolder

    /**
     * Each call lists the folder again; nothing is cached and subfolders are skipped.
     */
    fun getRecoveredImages(): List<MediaModel> = listRecovered(BaseStorage.getRestoreImagePath(), FileType.IMAGE)

    fun getRecoveredVideos(): List<MediaModel> = listRecovered(BaseStorage.getRestoreVideoPath(), FileType.VIDEO)

    /**
     * Everything in the other-files folder is typed OTHER_FILE, whatever its extension.
     */
    fun getRecoveredOtherFiles(): List<MediaModel> = listRecovered(BaseStorage.getRestoreOtherFilePath(), FileType.OTHER_FILE)

    /**
     * The files copied into one output folder, newest first; none when the folder does not exist.
     */
    private fun listRecovered(folder: String, type: FileType): List<MediaModel> =
        (File(folder).listFiles() ?: emptyArray()).filter { it.isFile }.sortedByDescending { it.lastModified() }.map { file ->
            MediaModel(
                name = file.name,
                path = file.path,
                size = file.length().toDouble(),
                createdDateIgnoreTime = with(FileTypeUtils) { file.lastModified().toDateKey() },
                createdDate = file.lastModified(),
                type = type
            )
        }
}
