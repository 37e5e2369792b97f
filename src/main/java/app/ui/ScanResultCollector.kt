package app.ui

import app.scan.BaseScanFragment
import app.scan.ScanState
import app.scan.ScanningUiState
import kotlinx.coroutines.flow.FlowCollector
import norririx.vn.melbenex.R

/**
 * Draws the scan's progress on the scanning screen: the progress bar and percentage, the count of
 * files of the screen's kind found so far (under the label the screen names), the count of files
 * scanned and the folder being scanned. When the scan is done it hands the scanned and found
 * counts to the screen, which moves on to scan-complete.
 */
class ScanResultCollector(
    private val fragment: BaseScanFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : FlowCollector<ScanningUiState> {
    override suspend fun emit(value: ScanningUiState) {
        // With the view gone the update is dropped; the next emit redraws every field, so nothing
        // is lost.
        val binding = fragment.binding ?: return
        binding.progressView.progress = value.progress
        binding.valueView.text = fragment.getString(R.string.scan_progress_percent, value.progress)
        // getColumnCount() gives the string resource of the label, and the found count fills its
        // argument.
        binding.titleView.text = fragment.getString(fragment.getColumnCount(), value.matchingFiles)
        binding.subtitleView.text =
            fragment.getString(R.string.scanned_files_in_folder, value.scannedFiles, value.currentScannedPath)
        if (value.scanState == ScanState.DONE) {
            fragment.updateProgress(value.scannedFiles, value.matchingFiles)
        }
    }
}
