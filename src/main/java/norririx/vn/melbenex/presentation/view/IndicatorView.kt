/*
 * Draws a horizontal row of dots with one marked as selected, as a page indicator. Attributes read
 * at construction set the count, sizes, colours, optional drawables and initial selection.
 * initDots builds the list of dot centres and then marks the selection through setSelectedIndex,
 * which also serves later page changes. onDraw paints either drawables or filled circles for each
 * dot, and onMeasure sizes the view to fit the row.
 */
package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melbenex.datarecovery.restorephoto.deletedvideo.R
import widget.Dot

class IndicatorView constructor(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {
    /**
     * These values hold only until init reads the attributes; the three size fields then fall back
     * to 10 pixels.
     */
    private var indicatorMaxCount = 5
    private var dotWidth = 10
    private var dotHeight = 10
    private var dotSpacing = 10
    private var selectedIndex = 0
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private var selectedColor = Color.WHITE // Default selected color
    private var unselectedColor = Color.BLACK
    /**
     * -1 means no drawable; both must be set for drawables to replace the circles.
     */
    private var selectedDrawableRes = -1
    private var unselectedDrawableRes = -1

    private var dots = ArrayList<Dot>()

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.IndicatorView, 0, 0).apply {
            try {
                indicatorMaxCount = getInteger(9, indicatorMaxCount)
                unselectedColor =
                    getColor(3, ContextCompat.getColor(context, R.color.home_indicator_bg))
                selectedColor = getColor(1, ContextCompat.getColor(context, R.color.input))
                dotWidth = getDimensionPixelSize(8, 10)
                dotHeight = getDimensionPixelSize(5, 10)
                dotSpacing = getDimensionPixelSize(7, 10)
                selectedIndex = getInteger(6, 0)
                selectedDrawableRes = getResourceId(2, -1)
                unselectedDrawableRes = getResourceId(4, -1)
                // Runs after every attribute is read, because dot positions depend on count,
                // width, spacing and selection; recycle in finally frees the array even if reading
                // throws.
                initDots()
            } finally {
                recycle()
            }
        }
    }

    private fun initDots() {
        dots.clear()
        repeat(indicatorMaxCount) { index ->
            dots.add(
                Dot(
                    x = index * (dotWidth + dotSpacing) + dotWidth / 2,
                    selected = (index == selectedIndex)
                )
            )
        }

        // Reversing keeps each dot's x, so list position 0 becomes the rightmost dot.
        if (context.resources.configuration.layoutDirection == LAYOUT_DIRECTION_RTL)
            dots.reverse()
        // Selected after reversing, so selectedIndex counts from the same side as setSelectedIndex.
        setSelectedIndex(selectedIndex)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dots.isNotEmpty()) {
            dots.forEach { dot ->
                val radius = dotWidth / 2
                val drawableRes =
                    if (selectedDrawableRes != -1 && unselectedDrawableRes != -1) {
                        if (dot.selected) selectedDrawableRes else unselectedDrawableRes
                    } else
                        -1

                if (drawableRes != -1) {
                    ContextCompat.getDrawable(context, drawableRes)?.apply {
                        // Drawables span the dot's width and run from the top to dotHeight, while
                        // circles are centred at half the view's height.
                        setBounds(dot.x - radius, 0, dot.x + radius, dotHeight)
                    }?.draw(canvas)
                } else {
                    paint.color = if (dot.selected) selectedColor else unselectedColor
                    canvas.drawCircle(
                        dot.x.toFloat(),
                        (height / 2).toFloat(),
                        radius.toFloat(),
                        paint
                    )
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width fits the dots and gaps only, ignoring the measure specs and padding: 5 dots of 10
        // with spacing 10 give 50 + 40 = 90.
        val totalWidth = indicatorMaxCount * dotWidth + (indicatorMaxCount - 1) * dotSpacing
        setMeasuredDimension(totalWidth, dotHeight)
    }

    fun setIndicatorMaxCount(maxCount: Int) {
        this.indicatorMaxCount = maxCount
        // The dots are rebuilt from selectedIndex, which setSelectedIndex keeps up to date.
        initDots()
        // The measured width follows the dot count.
        requestLayout()
        invalidate()
    }

    /**
     * A position outside the list leaves every dot unselected; new Dot objects keep their x and
     * change only the selected flag.
     */
    fun setSelectedIndex(position: Int) {
        selectedIndex = position
        dots = dots.mapIndexed { index, dot ->
            Dot(
                x = dot.x,
                selected = index == position
            )
        }.toMutableList() as ArrayList<Dot>
        // A redraw is enough, since selection changes neither the count nor the size.
        invalidate()
    }
}
