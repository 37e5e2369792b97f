/*
 * Collects the folder view model's folders and passes each map to
 * FileListUpdateContinuation.update.
 */
package app.filelist

import app.flow.collectFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

class ObserveFilesContinuation (
    private val viewModel: FileListFragment
) {
    suspend fun CoroutineScope.observe() {
        // Because a StateFlow is read, quick successive maps may be merged, and a map equal to the
        // previous one is not sent again.
        viewModel.folderViewModel.folders.asStateFlow()
            .collectFlow(
                FileListUpdateContinuation(viewModel)::update
            )
    }
}
