package norririx.vn.melbenex.presentation.screen.album

import app.ui.base.FragmentHolder
import androidx.core.os.bundleOf
import filelist.FolderListFragment
import app.groups.FileGroup as FileItem

class AlbumOtherFileFragment : FolderListFragment() {
    /**
     * Passes the folder name and scan type under "FOLDER_NAME" and "scan_type"; the destination
     * must read the same keys.
     */
    override fun openFolder(folderModel: FileItem) {
        val folderName = folderModel.name
        navigateTo(2131361860, bundleOf(
            Pair("FOLDER_NAME", folderName),
            Pair(
                "scan_type",
                folderModel.scanType
            )
        ))
    }

    override fun setupTitle() {
        val titleStr = getString(2132017659)
        binding!!.titleView.setText(titleStr)
    }
}
