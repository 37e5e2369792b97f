package app.analytics

/**
 * The album page's reports, through the app's log.
 */
object EventTracker {
    // The page's MEDIA_TYPE argument could not be read.
    fun logError() {
        // Logged as an error, while the missing highlight in logWarning is only logged at debug
        // level.
        logging.EventTracker.error("Recovered files: the media type could not be read")
    }

    // The page's title does not contain the part it highlights.
    fun logWarning() {
        logging.EventTracker.debug("Recovered files: the highlighted part is not in the title")
    }
}
