package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The tab row of the recovered files screen (photos, videos, other files), the three-tab sibling
 * of DeepScanTabLayout. It holds no tabs yet.
 */
class RecoveredTabView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs)
