package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import norririx.vn.melbenex.R

/**
 * The scan progress of the scanning screen: a bar filled to the share of the scan done.
 */
class ProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.pink)
    }

    /**
     * The share of the scan done, in percent.
     */
    var progress = 0
        set(value) {
            field = value
            // Redraws the bar for each new value.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Float division keeps fractions: progress 40 on a 500 px view fills 200 px.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
