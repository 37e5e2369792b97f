/*
 * Shows a bottom sheet of date filter options, marks the one that matches currentFilterType, and
 * reports a tapped option through onFilterChanged before closing. Each row is described by a
 * FilterOptionItem whose name must equal a FilterType constant. That name is compared with the
 * current filter and also turned back into a FilterType on tap. However the sheet closes, it ends
 * in onDismissed, so a tap calls onFilterChanged first and onDismissed second.
 */
package app.recovery.media

import android.content.DialogInterface
import app.databinding.ProfileSummaryBinding
import app.fonts.FontLoader
import app.helpers.makeGone
import app.helpers.makeVisible
import app.ui.base.BaseBottomSheet
import norririx.vn.melbenex.R

class FilterDialogFragment(
    private val currentFilterType: FilterType,
    private val currentCustomizeTime: DateRange,
) : BaseBottomSheet<ProfileSummaryBinding>() {

    var onFilterChanged: (FilterType) -> Unit = {}
    var onDismissed: () -> Any? = {}

    /**
     * The list is lazy so the binding views are read only on first use, in onPostViewCreated. Only
     * the CUSTOMIZE row has a value text; the other rows pass null.
     */
    private val optionItems: List<FilterOptionItem> by lazy {
        listOf(
            FilterOptionItem(
                "TODAY",
                binding.todayCard,
                binding.todaySubtitle,
                binding.todayMarkIcon,
                null,
            ),
            FilterOptionItem(
                "LAST_7_DAYS",
                binding.last7DaysCard,
                binding.last7DaysSubtitle,
                binding.last7DaysMarkIcon,
                null,
            ),
            FilterOptionItem(
                "SINCE_LAST_UPDATE",
                binding.sinceLastUpdateCard,
                binding.sinceLastUpdateSubtitle,
                binding.sinceLastUpdateMarkIcon,
                null,
            ),
            FilterOptionItem(
                "ALL",
                binding.allCard,
                binding.allSubtitle,
                binding.allMarkIcon,
                null,
            ),
            FilterOptionItem(
                "CUSTOMIZE",
                binding.customCard,
                binding.customSubtitle,
                binding.customMarkIcon,
                binding.customText,
            ),
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.bottom_sheet_filter
    }

    override fun onPostViewCreated() {
        optionItems.forEach { option ->
            val context = requireContext()
            val isSelected = option.name == currentFilterType.name
            val checkBox = option.checkBox
            val valueText = option.valueText
            val title = option.title
            if (isSelected) {
                title.typeface = FontLoader.loadTypeface(R.font.roboto_medium, context)
                title.setTextColor(context.getColor(R.color.appPrimary))
                checkBox.makeVisible()
                valueText?.makeVisible()
                // Only the custom row gets text, filled from the range's string form.
                if (option.name == "CUSTOMIZE") {
                    valueText?.text = "$currentCustomizeTime"
                }
            } else {
                title.typeface = FontLoader.loadTypeface(R.font.roboto_regular, context)
                title.setTextColor(context.getColor(R.color.textOnSurface))
                checkBox.makeGone()
                valueText?.makeGone()
            }
            option.root.setOnClickListener {
                // valueOf throws IllegalArgumentException if the row name is not a FilterType
                // constant.
                onFilterChanged(FilterType.valueOf(option.name))
                dismiss()
            }
        }

        binding.backIcon.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Runs however the sheet closes (a button, back or a tap outside), after the fragment's own
     * dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // In the media screen this callback is ActionLambda0 kind 2, which clears the play icon
        // selection made when the sheet was opened.
        onDismissed()
    }
}
