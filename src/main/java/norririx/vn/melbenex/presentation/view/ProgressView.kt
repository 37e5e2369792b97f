package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The scan progress of the scanning screen. It draws nothing yet.
 */
class ProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs)
