package app.recovery.media

import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Callback for the date range picker: stores the chosen range on the fragment's view model, then
 * applies the custom filter with it.
 */
class RecoveryFilterRangeSetter(
    private val fragment: RecoveryMediaFragment,
    private val filterType: FilterType,
) : Function2<Long, Long, Unit> {

    override fun invoke(
        start: Long,
        end: Long
    ) {
        // Negative values are clamped to 0 so the stored range never holds a negative bound.
        val safeStart = if (start < 0L) 0L else start
        val safeEnd   = if (end   < 0L) 0L else end

        fragment.mediaViewModel.range = DateRange(safeStart, safeEnd)

        val current = fragment.mediaViewModel
        // The filter is applied again when it already is CUSTOMIZE, so that the new range shows.
        if (filterType != current.filterType || filterType == FilterType.CUSTOMIZE) {
            current.viewModelScope.launch(Dispatchers.Default) {
                current.applyFilter(filterType)
            }
        }
    }
}
