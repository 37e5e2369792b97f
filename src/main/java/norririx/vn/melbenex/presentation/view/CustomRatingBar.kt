package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.promo.RateStarListener
import ui.view.RatingBarListener

/**
 * The row of five stars of the rating dialog. Tapping star i sets the rating to i + 1
 * (RatingBarListener), which fills the stars up to it and updates the dialog.
 */
class CustomRatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The number of filled stars; 0 until one is tapped.
     */
    var rating = 0

    /**
     * The dialog whose texts follow the rating; null leaves only the stars to change.
     */
    var ratingListener: RateStarListener? = null

    init {
        orientation = HORIZONTAL
        for (index in 0 until 5) {
            val star = ImageView(context)
            // The listener sets the rating to index + 1, so the first star gives rating 1.
            val listener = RatingBarListener(this, index)
            star.setOnClickListener { listener(it) }
            addView(star)
        }
        // All five stars start empty, as rating starts at 0.
        refreshStars()
    }

    fun setRatingChangeListener(listener: RateStarListener) {
        ratingListener = listener
    }

    fun refreshStars() {
        for (index in 0 until childCount) {
            (getChildAt(index) as ImageView).setImageResource(
                if (index < rating) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
            )
        }
    }
}
