package app.preview

import app.model.FileType

/**
 * A FileType's ordinal to the case numbers of the preview's when blocks: 1 image, 2 video, 3 other
 * file.
 */
object FileTypeSwitchMap {
    /**
     * The array is sized by entries, so a new FileType maps to 0, which matches no case.
     */
    val map = IntArray(FileType.entries.size).apply {
        this[FileType.IMAGE.ordinal] = 1
        this[FileType.VIDEO.ordinal] = 2
        this[FileType.OTHER_FILE.ordinal] = 3
    }
}
