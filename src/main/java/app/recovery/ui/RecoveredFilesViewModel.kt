package app.recovery.ui

import androidx.lifecycle.ViewModel
import norririx.vn.melbenex.data.model.MediaModel as FileItem
import app.model.FileType
import repository.ContextRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the recovered files of one FileType as a read-only StateFlow. It starts as an empty list.
 */
internal class RecoveredFilesViewModel(private val recoveredRepository: ContextRepository) : ViewModel() {
    private val _recoveredFiles: MutableStateFlow<List<FileItem>> = MutableStateFlow(emptyList())
    val recoveredFiles = _recoveredFiles.asStateFlow()

    /**
     * Reads the repository on the caller's thread and replaces the whole list. StateFlow does not
     * emit again when the new list equals the current one.
     */
    fun fetchRecoveredFiles(type: FileType) {
        _recoveredFiles.value =
            when (type) {
                FileType.IMAGE -> recoveredRepository.getRecoveredImages()
                FileType.VIDEO -> recoveredRepository.getRecoveredVideos()
                FileType.OTHER_FILE -> recoveredRepository.getRecoveredOtherFiles()
            }
    }
}
