/*
 * Switches the fragment between its empty-state view and the file list whenever a new file map
 * arrives.
 */
package app.filelist

import app.model.FileItem
import app.util.makeInvisible
import app.util.makeVisible

class FileListUpdateContinuation (
    private val viewModel: FileListFragment
) {
    fun update(
        t: Map<String, FileItem>
    ) {
        // On an empty map nothing is submitted, so the adapter keeps its last list behind the
        // hidden RecyclerView.
        if (t.isEmpty()) {
            // The binding is force-unwrapped, so this throws if the fragment's binding is null.
            viewModel.binding!!.lnNoFile.makeVisible()
            viewModel.binding!!.recyclerView.makeInvisible()
        } else {
            viewModel.binding!!.lnNoFile.makeInvisible()
            viewModel.binding!!.recyclerView.makeVisible()
            viewModel.adapter.submitList(
                t.values.toList()
            )
        }
    }
}
