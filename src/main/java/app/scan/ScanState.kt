package app.scan

/**
 * Where a scan stands: counting the files (PREPARING), walking them (SCANNING), then DONE or ERROR.
 */
enum class ScanState {
    IDLE,
    PREPARING,
    SCANNING,
    DONE,
    ERROR
}
