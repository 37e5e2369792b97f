package norririx.vn.melbenex.presentation.screen.album

import app.ui.base.FragmentHolder
import androidx.core.os.bundleOf
import filelist.FolderListFragment
import app.groups.FileGroup as FileItem

class AlbumImageFragment : FolderListFragment() {
    /**
     * Arguments go out under the keys "FOLDER_NAME" and "scan_type"; the destination must read
     * these exact keys.
     */
    override fun openFolder(folderModel: FileItem) {
        val folderName = folderModel.name
        navigateTo(2131361859, bundleOf(
            Pair("FOLDER_NAME", folderName),
            Pair(
                "scan_type",
                folderModel.scanType
            )
        ))
    }

    override fun setupTitle() {
        val titleStr = getString(2132017669)
        binding!!.titleView.setText(titleStr)
    }
}
