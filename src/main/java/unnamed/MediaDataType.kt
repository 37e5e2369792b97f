package unnamed

/**
 * What kind of media a file opened from another app is; audio and documents show a type icon.
 */
enum class MediaDataType {
    /**
     * Parcels are read back with valueOf, so constant names must stay stable.
     */
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT
}
