/*
 * Shows a flat list of files through ListAdapter diffing. getItemViewType maps OTHER_FILE items to
 * 2 and everything else to 1, and onCreateViewHolder turns those into a card or a thumbnail
 * ItemViewHolder. Binding goes through BaseViewHolder.bindItem, and ItemViewHolder reads
 * clickListener to report clicks.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingInflater
import app.databinding.CardBaseBinding
import app.databinding.ThumbnailBinding
import app.model.FileType
import app.ui.base.BaseViewHolder
import app.ui.files.FileClickHandler
import norririx.vn.melbenex.R

class MediaListAdapter(
    onClickListener: FileClickHandler
) : ListAdapter<FileItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Stored as OnFileClickListener; ItemViewHolder.bindFile calls its onItemClick with the
     * position and the item.
     */
    val clickListener: OnFileClickListener = onClickListener

    override fun getItemViewType(position: Int): Int {
        val fileItem = getItem(position)
        // A null item falls through to 1, the thumbnail layout.
        return if (fileItem != null && fileItem.type == FileType.OTHER_FILE) 2 else 1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as BaseViewHolder
        val fileItem = getItem(position)
        baseViewHolder.bindItem(fileItem)
    }

    /**
     * These adapter codes 1 and 2 are separate from the holder's own codes: 1 builds a
     * DEFAULT_TYPE holder and any other value builds a TYPE_LIST_ITEM holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = BindingInflater.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_image,
                    parent
                ) as ThumbnailBinding
                ItemViewHolder(this, binding)
            }

            else -> {
                val binding = BindingInflater.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_audio,
                    parent
                ) as CardBaseBinding
                ItemViewHolder(this, binding)
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<FileItem>(0)
    }
}
