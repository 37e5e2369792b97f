package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import norririx.vn.melbenex.R

/**
 * The storage row of the permission screen: its title and a NonToggleSwitch that shows whether
 * access is granted. A tap on the row or on the switch runs onButtonClick; only setChecked moves
 * the switch.
 */
class PermissionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val switch = NonToggleSwitch(context, null)

    var onButtonClick: () -> Unit = {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val title = TextView(context)
        title.setText(R.string.permission_storage_title)
        // Zero width with weight 1 lets the title take all the room the switch leaves.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch)
        setOnClickListener { onButtonClick() }
        // The switch gets the same handler because taps on a clickable child do not reach the row.
        switch.setOnClickListener { onButtonClick() }
    }

    fun setChecked(checked: Boolean) {
        switch.isChecked = checked
    }

    /**
     * A disabled row and switch take no taps.
     */
    fun setEnable(enabled: Boolean) {
        isEnabled = enabled
        switch.isEnabled = enabled
    }

    fun setOnClick(action: () -> Unit) {
        onButtonClick = action
    }
}
