/*
 * Starts file observation in a coroutine launched through the fragment's launchOnLifecycle and
 * hands the collecting to ObserveFilesContinuation.
 */
package app.filelist

import app.lifecycle.launchOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LoadFilesContinuation (
    private val viewModel: FileListFragment
) {
    suspend fun CoroutineScope.load() {
        viewModel.launchOnLifecycle {
            with(ObserveFilesContinuation(viewModel)) { observe() }
        }
    }
}
