package app.groups

import app.model.FileType
import norririx.vn.melbenex.data.model.MediaModel

/**
 * The files found in one folder ("All" for every file of a scan), newest first.
 */
data class FileGroup(
    val name: String,
    val count: Int,
    val items: List<MediaModel>,
    val type: FileType?
) {
    // The folder row shows the first three files.
    val thumbnails: List<MediaModel>
        get() = items.take(3)

    // The type the folder's list is opened with.
    val scanType: FileType?
        get() = type
}
