package app.recovery.media

import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Callback for the date range picker: stores the chosen range on the fragment's view model, then
 * reapplies the filter only when the filter type changes.
 */
class RecoveryFilterRangeSetter(
    private val fragment: RecoveryMediaFragment,
    private val filterType: FilterType,
) : Function2<Long, Long, Unit> {

    override fun invoke(
        start: Long,
        end: Long
    ) {
        val coltVM = fragment.mediaViewModel

        // Negative values are clamped to 0 so the stored range never holds a negative bound.
        val safeStart = if (start < 0L) 0L else start
        val safeEnd   = if (end   < 0L) 0L else end

        coltVM.range = DateRange(safeStart, safeEnd)

        val current = fragment.mediaViewModel
        // Re-filtering is skipped when the type already matches, so a new range under the same
        // type is stored but not applied here.
        if (filterType != current.filterType) {
            current.viewModelScope.launch(Dispatchers.Default) {
                current.applyFilter(filterType)
            }
        }
    }
}
