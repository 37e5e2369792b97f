package app.scan

import J7.v_2
import U7.y_2
import Y0.f_2
import kotlinx.coroutines.flow.update

/**
 * Same flow as scanRunnerFirst, except that ScanSource and FileScanner receive 2 instead of 1.
 */
suspend fun ScanViewModel.scanRunnerSecond() {
    val fileScanner = v_2(0)
    setPreparing()
    recoveryRepository.source.recoverableCount().let { count ->
        _uiState.update { it.copy(totalFiles = count) }
        if (count == 0) {
            setDone()
            return
        } else {
            setScanning()
            f_2.f(y_2(recoveryRepository.scanner(), ScanSource(this, null, 2)), Int.MAX_VALUE)
                .collect(FileScanner(this, count, fileScanner,2))
        }
    }
}
