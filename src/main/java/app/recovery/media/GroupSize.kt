package app.recovery.media

/**
 * A day group's rank in a size sort: the size of its largest file, then its day (a yyyyMMdd key),
 * so that two days whose largest files are the same size stay two groups.
 */
data class GroupSize(val largest: Double, val day: Long) : Comparable<GroupSize> {
    /**
     * The largest file is compared first and the day breaks ties; two groups are equal only when
     * both size and day match.
     */
    override fun compareTo(other: GroupSize): Int = compareValuesBy(this, other, { it.largest }, { it.day })
}
