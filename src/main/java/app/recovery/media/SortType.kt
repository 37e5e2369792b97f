package app.recovery.media

/**
 * The four orders of the media list: by date of the day groups, or by file size.
 */
enum class SortType {
    DATE_NEW_TO_OLD,
    DATE_OLD_TO_NEW,
    SIZE_LARGE_TO_SMALL,
    SIZE_SMALL_TO_LARGE
}
