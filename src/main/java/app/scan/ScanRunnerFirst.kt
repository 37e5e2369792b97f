/*
 * Reads how many files can be recovered and stores that as the total in the UI state. With none it
 * goes straight to DONE; otherwise it collects the repository's scanner flow into a FileScanner
 * that gets a fresh match counter and the argument 1.
 */
package app.scan

import app.common.IntCounter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.update
import java.io.File

suspend fun ScanViewModel.scanRunnerFirst() {
    val matchCount = IntCounter(0)
    setPreparing()
    recoveryRepository.source.recoverableCount().let { count ->
        _uiState.update { it.copy(totalFiles = count) }
        if (count == 0) {
            setDone()
            return
        } else {
            setScanning()

            // The buffer is unlimited, so the scanner never waits for the collector. onCompletion
            // adds one more File after the source flow ends.
            recoveryRepository.scanner().onCompletion { emit(File("")) }.buffer(Int.MAX_VALUE).collect(
                FileScanner(
                    this,
                    count,
                    matchCount,
                    1
                )
            )
        }
    }
}
