/*
 * Runs the same prepare, count and scan sequence as scanRunnerFirst, but passes 2 as the last
 * FileScanner argument.
 */
package app.scan

import app.common.IntCounter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.update
import java.io.File

suspend fun ScanViewModel.scanRunnerSecond() {
    val matchCount = IntCounter(0)
    setPreparing()
    recoveryRepository.source.recoverableCount().let { count ->
        _uiState.update { it.copy(totalFiles = count) }
        // A count of zero skips the scan entirely: no FileScanner is built and the state ends at
        // DONE.
        if (count == 0) {
            setDone()
            return
        } else {
            setScanning()
            recoveryRepository.scanner().onCompletion { emit(File("")) }.buffer(Int.MAX_VALUE)
                .collect(FileScanner(this, count, matchCount, 2))
        }
    }
}
