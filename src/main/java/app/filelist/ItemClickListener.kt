/*
 * Forwards the clicked row's file group to the adapter's listener.
 */
package app.filelist

import android.view.View
import app.groups.FileGroup as FileItem

class ItemClickListener (
    private val adapter: FileAdapter,
    private val item: FileItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.showFileGallery(item)
    }
}
