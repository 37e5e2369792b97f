/*
 * Runs one scan of non-media files (kind 0) from the view model's recovery repository, and leaves
 * the view model done when it ends.
 */
package app.scan

import kotlinx.coroutines.flow.onCompletion
import app.common.IntCounter
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.update
import java.io.File

// Counts the files first, then scans them and reports the progress in the view model's state.
suspend fun scanProgress(viewModel: ScanViewModel) {
    val matchingFileCount = IntCounter(0)
    viewModel.setPreparing()
    val totalFiles = viewModel.recoveryRepository.source.recoverableCount()

    viewModel.uiState.update { it.copy(totalFiles = totalFiles) }

    // Returning here keeps FileScanner from dividing by a zero total.
    if (totalFiles == 0) {
        viewModel.setDone()
        return
    }

    viewModel.setScanning()

    // The empty-path File added on completion is the marker that makes FileScanner call setDone.
    // The unlimited buffer lets the scanner run ahead of a slower collector.
    val scanResults = viewModel.recoveryRepository.scanner().onCompletion { emit(File("")) }.buffer(
        Int.MAX_VALUE
    )

    val flowCollector = FileScanner(
        scanState = viewModel,
        totalCount = totalFiles,
        matchCount = matchingFileCount,
        kind = 0
    )
    scanResults.collect(flowCollector)
}
