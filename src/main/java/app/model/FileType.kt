package app.model

/**
 * The kind of file a scan looks for. As an enum it is Serializable, so it travels in bundles as
 * "scan_type" and "MEDIA_TYPE"; code also reads its ordinal (0 image, 1 video, 2 other file).
 */
enum class FileType {
    /**
     * Keep this order: code reads the ordinals as 0, 1, 2, and FileTypeSwitchMap is indexed by
     * them.
     */
    IMAGE,
    VIDEO,
    OTHER_FILE
}
