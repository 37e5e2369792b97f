package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Fades a page as it moves off centre: fully shown at position 0, transparent one page away.
 */
class ViewPagerEffect : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Example: position -0.25 gives alpha 0.75; beyond one page the cap keeps alpha at 0.
        page.alpha = 1f - abs(position).coerceAtMost(1f)
    }
}
