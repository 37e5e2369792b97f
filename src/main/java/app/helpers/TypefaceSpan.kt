package app.helpers

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint

/**
 * Sets a Typeface (a font of res/font) on the text it spans; family is the name the span carries.
 */
class TypefaceSpan(private val typeface: Typeface, family: String) : android.text.style.TypefaceSpan(family) {
    /**
     * Drawing and measuring set the same typeface, so text is measured with the font it is drawn
     * in.
     */
    override fun updateDrawState(ds: TextPaint) {
        apply(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}
