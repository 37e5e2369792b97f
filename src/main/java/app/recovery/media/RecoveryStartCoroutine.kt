/*
 * Runs recovery on the view model's scope. After a five-second wait it marks the status in
 * process, copies every selected file in groupedItems and then marks it completed. With nothing
 * selected it completes without copying.
 */
package app.recovery.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.RecoveryStartCoroutine(viewModel: RecoveryMediaViewModel) {
    delay(5000)
    viewModel.statusState.value = ScanStatus.INPROCESS
    val allStep1 = viewModel.groupedItems.values.flatten()
    val selectFile = allStep1.filter { it.selected }
    viewModel.recoveredCount = 0
    if (selectFile.isNotEmpty()) {
        launch {
            CopyRecoveredFilesCoroutine(viewModel, selectFile)
        }.join()
    }
    // COMPLETED is set once the copy has finished.
    viewModel.statusState.value = ScanStatus.COMPLETED
}
