package norririx.vn.melbenex.presentation.screen.album

import app.ui.base.FragmentHolder
import androidx.core.os.bundleOf
import filelist.FolderListFragment
import app.groups.FileGroup as FileItem

class AlbumVideoFragment : FolderListFragment() {
    /**
     * Folder name and scan type travel as "FOLDER_NAME" and "scan_type"; renaming either key
     * breaks the destination.
     */
    override fun openFolder(folderModel: FileItem) {
        val folderName = folderModel.name
        navigateTo(2131361862, bundleOf(
            Pair("FOLDER_NAME", folderName),
            Pair(
                "scan_type",
                folderModel.scanType
            )
        ))
    }

    override fun setupTitle() {
        val titleStr = getString(2132017900)
        binding!!.titleView.setText(titleStr)
    }
}
