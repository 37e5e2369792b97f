package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import app.model.FileType
import norririx.vn.melbenex.R
import ui.view.RecoveredTabClickListener

/**
 * The tab row of the recovered files screen: photos, videos and other files, the three-tab
 * sibling of DeepScanTabLayout. A tap selects its type (RecoveredTabClickListener), redraws the
 * tabs and tells tabListener.
 */
class RecoveredTabView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    fun interface TabListener {
        fun onTypeSelected(type: FileType)
    }

    var selectedType: FileType = FileType.IMAGE
    var tabListener: TabListener? = null

    // In FileType order, so a tab's index is its type's ordinal.
    private val tabs: List<TextView>

    init {
        isHorizontalScrollBarEnabled = false
        val row = LinearLayout(context)
        tabs = listOf(R.string.photos, R.string.videos, R.string.files).mapIndexed { index, title ->
            TextView(context).apply {
                setText(title)
                // 12 dp in pixels: at density 2.0, 24 px.
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener(RecoveredTabClickListener(this@RecoveredTabView, index))
                row.addView(this)
            }
        }
        addView(row)
        refreshTabs()
    }

    // Marks the tab of selectedType (bold) and scrolls it into view.
    fun refreshTabs() {
        tabs.forEachIndexed { index, tab ->
            val selected = index == selectedType.ordinal
            tab.isSelected = selected
            tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
        // left is 0 before layout, so the first call from init scrolls to the start.
        smoothScrollTo(tabs[selectedType.ordinal].left, 0)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
