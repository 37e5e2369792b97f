package norririx.vn.melbenex.presentation.screen.album

import app.ui.base.FragmentHolder
import com.bumptech.glide.c_2
import filelist.FolderListFragment
import model.FileItem

class AlbumVideoFragment : FolderListFragment() {
    /**
     * Folder name and scan type travel as "FOLDER_NAME" and "scan_type"; renaming either key
     * breaks the destination.
     */
    override fun openFolder(folderModel: FileItem) {
        val folderName = folderModel.name
        FragmentHolder.navigateTo(this, 2131361862, c_2.e(
            Pair("FOLDER_NAME", folderName),
            Pair(
                "scan_type",
                folderModel.scanType
            )
        ), 4)
    }

    override fun setupTitle() {
        val titleStr = getString(2132017900)
        binding!!.titleView.setText(titleStr)
    }
}
