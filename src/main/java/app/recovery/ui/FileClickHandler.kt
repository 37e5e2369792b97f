package app.recovery.ui

import androidx.core.os.bundleOf
import norririx.vn.melbenex.R
import norririx.vn.melbenex.data.model.MediaModel

/**
 * A tap on a recovered file opens it in the preview, by its path and name.
 */
class FileClickHandler(private val fragment: RecoveredFilesFragment) : app.ui.files.FileClickHandler {
    override fun onItemClick(position: Int, item: MediaModel) {
        // The keys mediaPath and mediaName must match the ones the preview reads.
        fragment.navigateTo(R.id.previewMediaFragment, bundleOf("mediaPath" to item.path, "mediaName" to item.name))
    }
}
