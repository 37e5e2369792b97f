package app.common

/**
 * A counter that a scan shares with the collector it hands it to, so both see the same count.
 */
class IntCounter(var value: Int)
