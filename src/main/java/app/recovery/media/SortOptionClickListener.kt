/*
 * Maps an option index from the sort sheet to a sort order, hands that order to the sheet, and
 * closes the sheet if it is resumed.
 */
package app.recovery.media

import android.view.View

internal class SortOptionClickListener(
    private val sheet: SortDialogFragment, private val option: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (option) {
            0 -> {
                sheet.onSortChanged(SortType.DATE_NEW_TO_OLD)
                sheet.dismissIfResumed()
            }
            1 -> {
                sheet.onSortChanged(SortType.DATE_OLD_TO_NEW)
                sheet.dismissIfResumed()
            }
            2 -> {
                sheet.onSortChanged(SortType.SIZE_LARGE_TO_SMALL)
                sheet.dismissIfResumed()
            }
            else -> {
                sheet.onSortChanged(SortType.SIZE_SMALL_TO_LARGE)
                sheet.dismissIfResumed()
            }
        }
    }
}
