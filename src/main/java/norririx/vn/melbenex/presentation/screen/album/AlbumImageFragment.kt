package norririx.vn.melbenex.presentation.screen.album

import app.ui.base.FragmentHolder
import com.bumptech.glide.c_2
import filelist.FolderListFragment
import model.FileItem

class AlbumImageFragment : FolderListFragment() {
    /**
     * Arguments go out under the keys "FOLDER_NAME" and "scan_type"; the destination must read
     * these exact keys.
     */
    override fun openFolder(folderModel: FileItem) {
        val folderName = folderModel.name
        FragmentHolder.navigateTo(this, 2131361859, c_2.e(
            Pair("FOLDER_NAME", folderName),
            Pair(
                "scan_type",
                folderModel.scanType
            )
        ), 4)
    }

    override fun setupTitle() {
        val titleStr = getString(2132017669)
        binding!!.titleView.setText(titleStr)
    }
}
