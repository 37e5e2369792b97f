package unnamed

/**
 * A list row that can be ticked: a file item or the date header above its files.
 */
interface Selectable {
    /**
     * Only read through this interface; ticking is done on the implementing type.
     */
    val isSelected: Boolean
}
