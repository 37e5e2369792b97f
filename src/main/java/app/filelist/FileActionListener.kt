package app.filelist

import app.groups.FileGroup

/**
 * A tap on a folder row: the folder's files are opened.
 */
interface FileActionListener {
    /**
     * FileListFragment hands this on to openFolder, which its subclasses override.
     */
    fun showFileGallery(folder: FileGroup)
}
