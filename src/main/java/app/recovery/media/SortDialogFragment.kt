/*
 * Shows a bottom sheet of four sort orders, with a check mark on the one equal to currentSortType,
 * which defaults to newest date first. Tapping a row reports its SortType through onSortChanged
 * and then dismisses the sheet, so onDismissed runs after the change is reported. Tapping the
 * background dismisses the sheet without reporting anything.
 */
package app.recovery.media

import android.content.DialogInterface
import androidx.core.view.isVisible
import app.databinding.GridCardBinding
import app.helpers.setOnDebouncedClickListener
import app.ui.base.BaseBottomSheet
import norririx.vn.melbenex.R

class SortDialogFragment(
    private val currentSortType: SortType = SortType.DATE_NEW_TO_OLD
) : BaseBottomSheet<GridCardBinding>() {

    var onSortChanged: (SortType) -> Unit = {}
    var onDismissed: () -> Any? = {}

    override fun getLayoutId(): Int {
        return R.layout.bottom_sheet_sort_file
    }

    override fun onPostViewCreated() {
        binding.ivCheckDateNewToOld.isVisible = currentSortType == SortType.DATE_NEW_TO_OLD
        binding.ivCheckDateOldToNew.isVisible = currentSortType == SortType.DATE_OLD_TO_NEW
        binding.ivCheckSizeLargeToSmall.isVisible = currentSortType == SortType.SIZE_LARGE_TO_SMALL
        binding.ivCheckSizeSmallToLarge.isVisible = currentSortType == SortType.SIZE_SMALL_TO_LARGE

        binding.ctlDateNewToOld.setOnDebouncedClickListener {
            onSortChanged(SortType.DATE_NEW_TO_OLD)
            dismiss()
        }

        binding.ctlDateOldToNew.setOnDebouncedClickListener {
            onSortChanged(SortType.DATE_OLD_TO_NEW)
            dismiss()
        }

        binding.ctlSizeLargeToSmall.setOnDebouncedClickListener {
            onSortChanged(SortType.SIZE_LARGE_TO_SMALL)
            dismiss()
        }

        binding.ctlSizeSmallToLarge.setOnDebouncedClickListener {
            onSortChanged(SortType.SIZE_SMALL_TO_LARGE)
            dismiss()
        }

        // Unlike the rows, this listener is not debounced.
        binding.backgroundImage.setOnClickListener { dismiss() }
    }

    /**
     * Runs however the sheet closes (a button, back or a tap outside), after the fragment's own
     * dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // In the media screen this callback is ActionLambda0 kind 4, which clears the share icon
        // selection made when the sheet was opened.
        onDismissed()
    }
}
