/*
 * Lists folders of other files on the shared folder-list screen. Opening a folder goes to the
 * recovery media screen with the folder's name under FOLDER_NAME and its scanType under scan_type.
 */
package norririx.vn.melbenex.presentation.screen.album

import app.ui.base.FragmentHolder
import androidx.core.os.bundleOf
import filelist.FolderListFragment
import app.groups.FileGroup as FileItem
import norririx.vn.melbenex.R

class AlbumOtherFileFragment : FolderListFragment() {
    override fun openFolder(folderModel: FileItem) {
        val folderName = folderModel.name
        navigateTo(R.id.action_albumOtherFileFragment_to_recoveryMediaFragment, bundleOf(
            Pair("FOLDER_NAME", folderName),
            Pair(
                "scan_type",
                folderModel.scanType
            )
        ))
    }

    override fun setupTitle() {
        val titleStr = getString(R.string.other_files)
        binding!!.titleView.setText(titleStr)
    }
}
