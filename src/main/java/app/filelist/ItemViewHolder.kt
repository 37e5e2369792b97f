/*
 * Binds one file group to a list row. The secondary constructor that is chosen by the binding's
 * type fixes kind, and bindItem branches on kind to cast dataBinding back to that same binding.
 * Gallery rows show the name and count, up to three thumbnails and video icons. Text rows show
 * only the name and count. Both kinds set a click listener that sends the item to the adapter's
 * listener.
 */
package app.filelist

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import binding.ViewBindingHolder as ViewDataBinding
import app.databinding.ImageGalleryBinding
import app.databinding.SingleTextBinding
import app.image.loadImage
import app.media.FileType
import app.groups.FileGroup as FileItem
import app.ui.list.BaseViewHolder
import norririx.vn.melbenex.data.model.MediaModel

class ItemViewHolder private constructor(
    // 0: gallery row with thumbnails, 1: plain text row
    val kind: Int,
    val adapter: FileAdapter,
    val dataBinding: ViewDataBinding,
) : BaseViewHolder(dataBinding) {

    constructor(adapter: FileAdapter, viewBinding: ImageGalleryBinding) : this(0, adapter, viewBinding)

    constructor(adapter: FileAdapter, viewBinding: SingleTextBinding) : this(1, adapter, viewBinding)

    /**
     * This is the entry point from FileAdapter. The cast throws if obj is null or is not a
     * FileItem.
     */
    override fun bindItem(obj: Any?) {
        bindItem(obj as FileItem)
    }

    fun bindItem(item: FileItem) {
        when (kind) {
            0 -> {
                val binding = dataBinding as ImageGalleryBinding

                binding.run {
                    // All three play icons follow the group's type alone, so a video group shows
                    // them even over empty thumbnail slots.
                    val isVideo = item.type == FileType.VIDEO
                    // Video icons
                    ivPlay.isVisible = isVideo
                    ivPlay2.isVisible = isVideo
                    ivPlay3.isVisible = isVideo

                    captionText.text = "${item.name} (${item.count})"

                    val leftImg = ivImage
                    val centerImg = ivImage2
                    val rightImg = ivImage3
                    // isInvisible keeps each slot's space, so the remaining images stay in place.
                    // With two thumbnails only the right image is hidden, and with a null list all
                    // three are hidden.
                    leftImg.isInvisible = item.thumbnails?.getOrNull(0) == null
                    centerImg.isInvisible = item.thumbnails?.getOrNull(1) == null
                    rightImg.isInvisible = item.thumbnails?.getOrNull(2) == null

                    val v = binding.root
                    // A thumbnail is loaded only when it exists and its path is non-null.
                    item.thumbnails?.getOrNull(0)?.thumbnailPath?.also { path ->
                        leftImg.loadImage(v.context, path)
                    }
                    item.thumbnails?.getOrNull(1)?.thumbnailPath?.also { path ->
                        centerImg.loadImage(v.context, path)
                    }
                    item.thumbnails?.getOrNull(2)?.thumbnailPath?.also { path ->
                        rightImg.loadImage(v.context, path)
                    }
                    // The listener is set again on every bind, so a recycled row opens the item it
                    // currently shows.
                    v.setOnClickListener(ItemClickListener(adapter, item))
                }
            }
            else -> {
                val binding = dataBinding as SingleTextBinding
                binding.textView.text = "${item.name} (${item.count})"
                // The text row is rebound the same way, so its click also follows the current
                // item.
                binding.root.setOnClickListener(ItemClickListener(adapter, item))
            }
        }
    }
}

/**
 * A folder row's thumbnail is the file itself, loaded from its path.
 */
private val MediaModel.thumbnailPath: String?
    get() = path
