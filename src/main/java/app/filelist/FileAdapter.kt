/*
 * Shows file groups in a RecyclerView with two row layouts. getItemViewType marks OTHER_FILE
 * groups as type 2 and every other group as type 1. onCreateViewHolder inflates a single-text
 * binding for type 2 and an image-gallery binding otherwise, and wraps either one in
 * ItemViewHolder together with this adapter so that row clicks reach listener. List updates are
 * diffed by ItemDiffCallback.
 */
package app.filelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageGalleryBinding
import app.databinding.SingleTextBinding
import app.media.FileType
import app.groups.FileGroup as FileItem
import app.ui.diff.ItemDiffCallback
import app.ui.list.BaseViewHolder

class FileAdapter(
    val listener: FileActionListener,
) : ListAdapter<FileItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.type == FileType.OTHER_FILE) 2
        else 1
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemViewHolder, which extends
     * BaseViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as BaseViewHolder).bindItem(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than 2 gets the gallery layout.
        if (viewType == 2) {
            val binding =
                SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(this, binding)
        } else {
            val binding =
                ImageGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(this, binding)
        }

    }

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback<FileItem>(1)
    }
}
