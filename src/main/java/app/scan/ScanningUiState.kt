/*
 * An immutable snapshot of a scan's counts, percentage, current folder, phase and error.
 */
package app.scan

data class ScanningUiState(
    val totalFiles: Int,
    val scannedFiles: Int,
    val matchingFiles: Int,
    val progress: Int,
    val currentScannedPath: String,
    val scanState: ScanState,
    val error: String?,
)
