/*
 * A SwitchCompat that ignores taps and fills in On/Off labels when none are set.
 */
package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class NonToggleSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context,attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (textOn == null) {
            textOn = "On"
        }
        if (textOff == null) {
            textOff = "Off"
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Left empty so clicks never flip the switch. setChecked still changes the state from code.
     */
    override fun toggle() {

    }
}
