package app.recovery.media

import app.ui.list.ItemViewHolder

/**
 * A tap on a row of the media list, which selects or clears it: a date header (its whole day) or a
 * file, by its position in the list.
 */
interface ItemSelectListener {
    fun onSelect(position: Int)

    /**
     * Both taps fall back to onSelect, so header and file taps act alike unless overridden; holder
     * is not used.
     */
    fun onItemClick(position: Int, holder: ItemViewHolder) = onSelect(position)

    fun onItemClickTitle(position: Int, holder: ItemViewHolder) = onSelect(position)
}
