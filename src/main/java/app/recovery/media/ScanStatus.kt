package app.recovery.media

/**
 * Where the copying of the selected files stands.
 */
enum class ScanStatus {
    IDLE,
    INPROCESS,
    COMPLETED
}
