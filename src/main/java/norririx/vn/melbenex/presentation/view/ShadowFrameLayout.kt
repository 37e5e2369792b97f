package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ShadowFrameLayout(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

    private val cornerRadius by lazy { 8f }
    private val shadowOffsetY by lazy { 3f }
    private val shadowRadius by lazy { 9f }

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT // Màu nền trong suốt
        setShadowLayer(shadowRadius, 0f, shadowOffsetY, Color.parseColor("#66165DFF")) // Shadow cho mặt dưới
    }


    init {
        // Kích hoạt và tùy chỉnh việc vẽ shadow
        setWillNotDraw(false)
        // Software layer is needed because setShadowLayer on shapes is not drawn with hardware
        // acceleration on older Android.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Padding reserves room for the blur and offset, e.g. 9 + 3 = 12 px each side, so children
        // do not cover the shadow.
        val paddingValue = (shadowRadius + Math.abs(shadowOffsetY)).toInt()
        setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
    }

    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        // Inset by the blur radius on all sides, with an extra 3 px at the bottom for the downward
        // offset; the x term is always 0.
        rect.set(
            shadowRadius,
            shadowRadius,
            width - shadowRadius - Math.abs(0f / 6), // Cân bằng offset theo trục X
            height - shadowRadius - Math.abs(shadowOffsetY) // Cân bằng offset theo trục Y
        )
        canvas.drawRoundRect(rect,cornerRadius, cornerRadius, shadowPaint)
        super.onDraw(canvas)
    }
}
