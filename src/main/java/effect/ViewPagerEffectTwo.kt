package effect

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Shrinks a page as it moves off centre, down to 85% one page away.
 */
class ViewPagerEffectTwo : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // At position 0.5 the scale is 0.925; beyond one page it stays at 0.85.
        val scale = 1f - 0.15f * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
    }
}
