package app.recovery.media

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A custom date range from the date picker. Both ends are UTC midnights of the chosen days, so
 * they are read in UTC to get the calendar days back.
 */
data class DateRange(val start: Long, val end: Long) {

    /**
     * The days as yyyyMMdd keys, the form the list's date headers carry.
     */
    fun toDateRange(): LongRange = dayKey(start)..dayKey(end)

    /**
     * Shown in the device locale but read in UTC, so the picked days come back unchanged instead
     * of a day early west of UTC.
     */
    override fun toString(): String = "${utcFormat("dd/MM/yyyy").format(Date(start))} - ${utcFormat("dd/MM/yyyy").format(Date(end))}"

    /**
     * Locale.US keeps ASCII digits so toLong can parse them. yyyyMMdd keys sort as numbers in
     * calendar order, which the LongRange relies on; an end before the start gives an empty range.
     */
    private fun dayKey(ms: Long): Long = utcFormat("yyyyMMdd", Locale.US).format(Date(ms)).toLong()

    private fun utcFormat(pattern: String, locale: Locale = Locale.getDefault()) =
        SimpleDateFormat(pattern, locale).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
