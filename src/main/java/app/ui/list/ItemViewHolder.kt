/*
 * Binds rows for both media adapters with one holder class. Each constructor fixes viewType from
 * its adapter and binding pair. bindItem routes the list adapter's types to bindFile and the group
 * adapter's types to bindText. Binding fills a thumbnail or an icon, name and size, sets the check
 * state and attaches a debounced click that reports the row position back to the owning adapter's
 * click listener. Group rows pass this holder to the listener; list rows pass the file item.
 */
package app.ui.list

import android.view.View
import binding.ViewBindingHolder
import app.databinding.CardBaseBinding
import app.databinding.ThumbnailBinding
import app.databinding.TitleBinding
import app.helpers.FileTypeUtils
import app.helpers.addWithDebounce
import app.helpers.formatFileSize
import app.helpers.makeGone
import app.image.ImageLoader
import app.model.FileType
import app.recovery.media.MediaGroupAdapter
import app.ui.base.BaseViewHolder
import androidx.recyclerview.widget.ListAdapter

/**
 * The casts in the bind methods are valid only because each viewType is tied to one adapter class
 * and one binding class.
 */
class ItemViewHolder : BaseViewHolder {
    /**
     * This is the holder's own code from the companion constants, not the value RecyclerView
     * passes to onCreateViewHolder.
     */
    val viewType: Int
    val adapter: ListAdapter<*, *>
    val binding: ViewBindingHolder
    constructor(adapter: MediaGroupAdapter, binding: TitleBinding) : super(binding) {
        viewType = TYPE_TITLE
        this.adapter = adapter
        this.binding = binding
    }

    constructor(adapter: MediaGroupAdapter, binding: ThumbnailBinding) : super(binding) {
        viewType = TYPE_GRID_ITEM
        this.adapter = adapter
        this.binding = binding
    }

    constructor(adapter: MediaListAdapter, binding: ThumbnailBinding) : super(binding) {
        viewType = DEFAULT_TYPE
        this.adapter = adapter
        this.binding = binding
    }

    constructor(adapter: MediaListAdapter, binding: CardBaseBinding) : super(binding) {
        viewType = TYPE_LIST_ITEM
        this.adapter = adapter
        this.binding = binding
    }

    constructor(adapter: MediaGroupAdapter, binding: CardBaseBinding) : super(binding) {
        viewType = TYPE_GROUP_LIST_ITEM
        this.adapter = adapter
        this.binding = binding
    }

    /**
     * Serves TYPE_TITLE, TYPE_GRID_ITEM and, through the else branch, TYPE_GROUP_LIST_ITEM; each
     * of these was built with a MediaGroupAdapter, which the adapter casts require.
     */
    fun bindText(item: BaseItem) {
        when (viewType) {
            TYPE_TITLE -> {
                val textItem = item as TextItem
                val titleBinding = binding as TitleBinding
                titleBinding.title.text = textItem.title
                titleBinding.checkedFile.isSelected = item.checked()
                val groupAdapter = adapter as MediaGroupAdapter
                // The debounced click reports the current position together with this holder to
                // the group adapter's title callback.
                addWithDebounce(titleBinding.root, after = { position ->
                    groupAdapter.clickListener.onItemClickTitle(position, this@ItemViewHolder)
                })
            }

            TYPE_GRID_ITEM -> {
                val fileItem = item as FileItem
                val pathItem = fileItem.path
                // A null path starts no image load, so the ImageView keeps whatever it held
                // before.
                if (pathItem != null) {
                    val imgView = binding as ThumbnailBinding
                    val imageView = imgView.ivImage
                    val context = imgView.root.getContext()
                    ImageLoader.load(imageView, context, pathItem)
                }
                (binding as ThumbnailBinding).ivCheckbox.isSelected = item.checked()
                (binding as ThumbnailBinding).ivPlay.visibility =
                    if (fileItem.type == FileType.VIDEO) View.VISIBLE else View.GONE
                val groupAdapter = adapter as MediaGroupAdapter
                addWithDebounce((binding as ThumbnailBinding).rootImage, after = { position ->
                    groupAdapter.clickListener.onItemClick(position, this@ItemViewHolder)
                })
            }
            else -> {
                val fileItem = item as FileItem
                val imgView = binding as CardBaseBinding
                imgView.ivCheckbox.isSelected = item.checked()
                val checkBox = imgView.description

                // A null size is formatted as 0.0.
                val size = formatFileSize(fileItem.size?.toDouble() ?: 0.0)
                checkBox.text = size
                val nameFile = fileItem.name
                val subTaskDsplayName = imgView.subTaskDsplayName
                subTaskDsplayName.text = nameFile
                subTaskDsplayName.isSelected = true
                // The icon comes from the path alone; a null path is passed through as well.
                val type = FileTypeUtils.getFileIconRes(fileItem.path)
                imgView.imgFile.setImageResource(type)
                val groupAdapter = adapter as MediaGroupAdapter
                addWithDebounce(imgView.rootImage, after = { position ->
                    groupAdapter.clickListener.onItemClick(position, this@ItemViewHolder)
                })
            }
        }
    }

    /**
     * Serves the two MediaListAdapter types; unlike bindText, clicks here report the position with
     * the file item instead of the holder.
     */
    fun bindFile(item: FileItem) {
        when (viewType) {
            DEFAULT_TYPE -> {
                val itemFile = item
                val fileBinding = binding as ThumbnailBinding
                val imgChecked = fileBinding.ivCheckbox
                // The checkbox is hidden, yet its selected state is still updated below.
                imgChecked.makeGone()
                val pathItem = itemFile.path
                if (pathItem != null) {
                    val imgView = fileBinding.ivImage
                    val context = fileBinding.root.getContext()
                    ImageLoader.load(imgView, context, pathItem)
                }
                val isChecked = itemFile.isChecked
                (binding as ThumbnailBinding).ivCheckbox.isSelected = isChecked
                (binding as ThumbnailBinding).ivPlay.visibility =
                    if (itemFile.type == FileType.VIDEO) View.VISIBLE else View.GONE
                val listAdapter = adapter as MediaListAdapter
                addWithDebounce((binding as ThumbnailBinding).rootImage, after = { position ->
                        listAdapter.clickListener.onItemClick(position, item)
                })

            }
            else -> {
                val itemFile = item
                val imgView = binding as CardBaseBinding
                imgView.ivCheckbox.isSelected = itemFile.isChecked

                val size = formatFileSize(itemFile.size?.toDouble() ?: 0.0)
                imgView.description.text = size

                val nameFile = itemFile.name
                val subTaskDsplayName = imgView.subTaskDsplayName
                subTaskDsplayName.text = nameFile
                subTaskDsplayName.isSelected = true

                val inputData = imgView.ivCheckbox
                // List rows from this adapter hide the checkbox as well.
                inputData.makeGone()

                val type = FileTypeUtils.getFileIconRes(itemFile.path)
                imgView.imgFile.setImageResource(type)
                val listAdapter = adapter as MediaListAdapter
                addWithDebounce(imgView.rootImage, after = { position ->
                    listAdapter.clickListener.onItemClick(position, item)
                })

            }
        }
    }

    /**
     * Example: MediaListAdapter builds a holder from CardBaseBinding, so viewType is
     * TYPE_LIST_ITEM (1) and the row goes to bindFile's else branch.
     */
    override fun bindItem(item: Any?) {
        when (viewType) {
            DEFAULT_TYPE -> bindFile(item as FileItem)
            TYPE_LIST_ITEM -> bindFile(item as FileItem)
            TYPE_TITLE ->bindText(item as BaseItem)
            TYPE_GRID_ITEM -> bindText(item as BaseItem)
            else -> bindText(item as BaseItem)
        }
    }

    // Which adapter and layout combination this holder was created for.
    companion object {
        private const val DEFAULT_TYPE = 0
        private const val TYPE_LIST_ITEM = 1
        private const val TYPE_TITLE = 2
        private const val TYPE_GRID_ITEM = 3
        /**
         * Has no branch of its own and is handled by the else branches of bindText and bindItem.
         */
        private const val TYPE_GROUP_LIST_ITEM = 4

    }
}
