/*
 * Shows recovered items in a RecyclerView list, choosing a row layout for each item type. Every
 * row is wrapped in an ItemViewHolder that keeps a reference to this adapter. List changes go
 * through ListAdapter with DIFF_CALLBACK, and binding is left to each holder's bindItem. The
 * selection listener is held here so row click callbacks, such as DelegatingLambda0 kinds 0 to 2,
 * can report a position through onClickListener.
 */
package app.recovery.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBaseBinding
import app.databinding.ThumbnailBinding
import app.databinding.TitleBinding
import app.recovery.items.BaseItem
import app.recovery.items.FileItem
import app.recovery.items.FileType
import app.recovery.items.TextItem
import app.ui.base.BaseViewHolder
import app.ui.list.ItemDiffCallback
import app.ui.list.ItemViewHolder

class RecoveryMediaAdapter(val onClickListener: ItemSelectListener) :
    ListAdapter<BaseItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // The row holders (ItemViewHolder) read the listener under this name.
    val clickListener: ItemSelectListener
        get() = onClickListener

    companion object {

        val DIFF_CALLBACK = ItemDiffCallback<BaseItem>(2)

    }

    // View types: 1 = file, 2 = other file, 3 = text item
    override fun getItemViewType(position: Int): Int {
        // A file of type OTHER_FILE gets type 2 and any other file gets type 1. A text item gets
        // 3, and any other item falls back to 1, the thumbnail row.
        return when (val item = getItem(position)) {
            is FileItem -> {
                if (item.fileType == FileType.OTHER_FILE) {
                    2
                } else {
                    1
                }
            }

            is TextItem -> 3
            else -> 1
        }
    }

    /**
     * Every holder created here is an ItemViewHolder, and this cast needs it to be a
     * BaseViewHolder; any other holder type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ItemViewHolder(
                    this, ThumbnailBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                )
            }

            2 -> {
                ItemViewHolder(
                    this, CardBaseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                )
            }

            else -> {
                ItemViewHolder(
                    this, TitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                )
            }
        }
    }
}
