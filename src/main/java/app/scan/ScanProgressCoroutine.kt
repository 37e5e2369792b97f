package app.scan

import U7.y_2
import app.common.IntCounter
import app.flow.ChildViewFinder
import kotlinx.coroutines.flow.update

// Counts the files first, then scans them and reports the progress in the view model's state.
suspend fun scanProgress(viewModel: ScanViewModel) {
    val matchingFileCount = IntCounter(0)
    ScanViewModel.onCountStarted(viewModel)
    // The count must be known before scanning, since progress divides by it.
    val totalFiles = viewModel.scanner.source.countFiles()

    viewModel.uiState.update { it.copy(totalFiles = totalFiles) }

    // An empty source finishes at once, which also keeps progress from dividing by zero.
    if (totalFiles == 0) {
        ScanViewModel.onScanFinished(viewModel)
        return
    }

    ScanViewModel.onScanStarted(viewModel)

    val scanner = viewModel.scanner
    val scannedFiles = scanner.scanFiles()

    val scanResultsWithLimit = ChildViewFinder.withCapacity(
        y_2(scannedFiles, ScanFlowAction(viewModel, null, 0)),
        Int.MAX_VALUE
    )

    // Kind 0 selects the "other files" branch of FileScanner.
    val flowCollector = FileScanner(
        scanState = viewModel,
        totalCount = totalFiles,
        matchCount = matchingFileCount,
        kind = 0
    )
    scanResultsWithLimit.collect(flowCollector)
}
