package widget

/**
 * One dot of IndicatorView: its centre x and whether it is the selected one.
 */
data class Dot(val x: Int, val selected: Boolean)
