package norririx.vn.melbenex.presentation.screen.preview_media

import androidx.lifecycle.ViewModel
import app.helpers.FileTypeUtils
import app.helpers.FileTypeUtils.toDateKey
import app.model.FileType
import app.preview.PreviewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import norririx.vn.melbenex.data.model.MediaModel
import java.io.File

/**
 * The file the preview shows, loaded from the path its caller passes.
 */
class PreviewMediaDetailViewModel : ViewModel() {
    val mutableState = MutableStateFlow(PreviewState())
    val state: StateFlow<PreviewState> = mutableState.asStateFlow()

    /**
     * The file at path, shown under name (its own name when none is passed), with its size, date
     * and kind taken from its extension.
     */
    fun loadMedia(path: String, name: String) {
        val file = File(path)
        // Lowercased so "IMG.JPG" matches like "img.jpg"; a name with no dot has an empty
        // extension and becomes OTHER_FILE.
        val extension = file.extension.lowercase()
        val type = when (extension) {
            in FileTypeUtils.IMAGE_EXTENSIONS -> FileType.IMAGE
            in FileTypeUtils.VIDEO_EXTENSIONS -> FileType.VIDEO
            else -> FileType.OTHER_FILE
        }
        mutableState.value = PreviewState(
            MediaModel(
                name = name.ifEmpty { file.name },
                path = path,
                size = file.length().toDouble(),
                createdDateIgnoreTime = file.lastModified().toDateKey(),
                createdDate = file.lastModified(),
                type = type
            )
        )
    }

    // After a delete the preview shows nothing.
    fun clear() {
        mutableState.value = PreviewState()
    }
}
