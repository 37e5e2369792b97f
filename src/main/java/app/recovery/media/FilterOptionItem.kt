/*
 * Holds one filter row's views under a FilterType constant name; valueText is null when the row
 * has no value line.
 */
package app.recovery.media

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textview.MaterialTextView

class FilterOptionItem(
    val name: String,
    val root: ViewGroup,
    val title: MaterialTextView,
    val checkBox: AppCompatImageView,
    val valueText: MaterialTextView?,
)
