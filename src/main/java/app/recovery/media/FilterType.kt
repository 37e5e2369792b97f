package app.recovery.media

/**
 * The date filters of the media list, one per option of the filter sheet; the sheet maps its
 * options back by these names.
 */
enum class FilterType {
    /**
     * The sheet maps its options back by these names, so renaming an entry breaks that mapping.
     */
    TODAY,
    LAST_7_DAYS,
    SINCE_LAST_UPDATE,
    ALL,
    CUSTOMIZE
}
