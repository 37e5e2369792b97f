/*
 * Text view whose glyphs are painted with a linear gradient from the top-left to the bottom-right
 * corner. Colours come from styleable attributes, or fixed defaults when absent. The shader is
 * rebuilt whenever layout changes the bounds.
 */
package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.use
import com.melbenex.datarecovery.restorephoto.deletedvideo.R

class GradientTextView constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {
    private var startColor: Int = Color.parseColor("#45C7FF")

    private var endColor: Int = Color.parseColor("#9959EB")

    init {
        // Index 1 supplies the start colour and index 0 the end colour; missing values keep the
        // defaults above.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.GradientTextView, DEFAULT_STYLE, DEFAULT_STYLE
        ).use { typedArray ->
            startColor = typedArray.getColor(
                1,
                startColor
            )
            endColor = typedArray.getColor(0, endColor)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The gradient ends at the current width and height, so it must be rebuilt when the bounds
        // change; an unchanged layout keeps the old shader.
        if (changed) setGradient(startColor, endColor)
    }

    private fun setGradient(startColor: Int, endColor: Int) {
        // Null positions spread the two colours evenly, and CLAMP repeats the edge colours beyond
        // the ends.
        paint.shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP
        )
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
