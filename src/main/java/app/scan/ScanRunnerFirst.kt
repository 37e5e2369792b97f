package app.scan

import J7.v_2
import U7.y_2
import Y0.f_2
import kotlinx.coroutines.flow.update

suspend fun ScanViewModel.scanRunnerFirst() {
    val fileScanner = v_2(0)
    setPreparing()
    recoveryRepository.source.recoverableCount().let { count ->
        _uiState.update { it.copy(totalFiles = count) }
        // With nothing recoverable the state goes straight from PREPARING to DONE, and the scanner
        // is never collected.
        if (count == 0) {
            setDone()
            return
        } else {
            setScanning()

            f_2.f(y_2(recoveryRepository.scanner(), ScanSource(this, null, 1)), Int.MAX_VALUE).collect(
                FileScanner(
                    this,
                    count,
                    fileScanner,
                    1
                )
            )
        }
    }
}
