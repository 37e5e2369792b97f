package app.ui.list

import norririx.vn.melbenex.data.model.MediaModel

/**
 * A tap on a file of the album list, with its position and the file.
 */
fun interface OnFileClickListener {
    /**
     * A fun interface, so a Kotlin lambda can stand for the listener.
     */
    fun onItemClick(position: Int, item: MediaModel)
}
