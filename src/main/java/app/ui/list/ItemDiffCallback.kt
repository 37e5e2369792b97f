package app.ui.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.groups.FileGroup
import norririx.vn.melbenex.data.model.DateModel
import norririx.vn.melbenex.data.model.MediaModel

/**
 * The diff of the app's lists; kind names the list: 0 the album's files, 1 the folder rows, 2 the
 * media list's date headers and files. A row is the same row when it is the same folder (by name),
 * the same file (by path) or the same day; its contents are the same when nothing changed,
 * selection included.
 */
class ItemDiffCallback<T : Any>(private val kind: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when {
        // Folders match by name only in list kind 1. In other lists FileGroups fall through to
        // equality.
        kind == 1 && oldItem is FileGroup && newItem is FileGroup -> oldItem.name == newItem.name
        oldItem is MediaModel && newItem is MediaModel -> oldItem.path == newItem.path
        // Date headers of the same day match whatever their time of day.
        oldItem is DateModel && newItem is DateModel -> oldItem.createdDateIgnoreTime == newItem.createdDateIgnoreTime
        else -> oldItem == newItem
    }

    /**
     * Contents compare with equals. A type without its own equals counts only the same instance as
     * unchanged, so every other row redraws.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
