package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of stars of the rating dialog. It holds no stars yet.
 */
class CustomRatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
