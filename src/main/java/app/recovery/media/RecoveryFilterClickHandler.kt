/*
 * Handles a choice from a filter or sort menu. Mode 0 treats the value as a FilterType and any
 * other mode treats it as a SortType. Each branch first deselects its toolbar button. A CUSTOMIZE
 * filter opens a date range picker seeded with the view model's stored range and passes the
 * confirmed bounds to RecoveryFilterRangeSetter. Any other choice runs applyFilter or applySort on
 * the view model's scope on the Default dispatcher, but only when it differs from the current one.
 */
package app.recovery.media

import android.util.Range
import androidx.core.util.Pair
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.MaterialDatePicker
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecoveryFilterClickHandler(
    private val fragment: RecoveryMediaFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if mode 0 receives anything other than a FilterType.
                val filterType = value as FilterType

                fragment.binding!!.btnFilter.isSelected = false

                if (filterType == FilterType.CUSTOMIZE) {
                    val rangeSetter = RecoveryFilterRangeSetter(fragment, filterType)

                    val title = fragment.getString(R.string.date)
                    // The stored range is copied into an android Range so that its bounds
                    // preselect the picker's dates.
                    val range = fragment.mediaViewModel.range.run { Range(start, end) }
                    val lower = range.lower
                    val upper = range.upper

                    val builder = MaterialDatePicker.Builder.dateRangePicker().apply {
                        setTitleText(title)
                        setTheme(R.style.ThemeDatepicker)
                        setPositiveButtonText(fragment.getString(R.string.ok))
                        setNegativeButtonText(fragment.getString(R.string.cancel))
                        setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                        setSelection(Pair(lower, upper))
                    }

                    val picker = builder.build()
                    picker.addOnPositiveButtonClickListener { sel: Pair<Long?, Long?> ->
                        val start = sel.first ?: 0L
                        val end   = sel.second ?: 0L
                        rangeSetter.invoke(start, end)
                    }

                    picker.addOnNegativeButtonClickListener {
                        fragment.mediaViewModel
                    }

                    // The picker's own toString value serves as its fragment tag.
                    picker.show(fragment.parentFragmentManager, picker.toString())
                } else {
                    val viewModel = fragment.mediaViewModel
                    if (filterType != viewModel.filterType) {
                        viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.applyFilter(filterType) }
                    }
                }
            }
            else -> {
                val sortType = value as SortType

                fragment.binding!!.btnSort.isSelected = false

                val viewModel = fragment.mediaViewModel
                if (sortType != viewModel.sortType) {
                    viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.applySort(sortType) }
                }
            }
        }
    }
}
