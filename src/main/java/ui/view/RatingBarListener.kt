/*
 * Click handler for one star of a CustomRatingBar. It sets the rating to the star's index plus
 * one, redraws the stars and, if a listener is attached, updates the rating dialog. The listener
 * must be a RateStarListener. Its dialog stores the rating as reviewStatus and takes the title and
 * hint visibility, while the listener's own binding takes the description and button text. Ratings
 * 0 to 3 show the best-rating hint and arrow with the low title. Rating 4 and every other value
 * hide them and use the high title.
 */
package ui.view

import android.view.View
import app.promo.RateStarListener
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.view.CustomRatingBar
import kotlin.Function1

class RatingBarListener(
    private val ratingBar: CustomRatingBar,
    private val index: Int
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // The index is zero-based, so the first star (index 0) gives rating 1.
        ratingBar.rating = index + 1
        ratingBar.refreshStars()
        val listener = ratingBar.ratingListener
        if (listener != null) {
            // The rating is read back from the bar, so whatever value the bar keeps after the
            // assignment drives the branches below.
            val rating = ratingBar.rating
            // A listener of any other type makes this cast throw ClassCastException.
            val starListener = listener as RateStarListener
            val dialog = starListener.dialog
            dialog.reviewStatus = rating
            // This binding belongs to the listener and is separate from dialog.binding, which the
            // branches change through non-null assertions that throw if it is null.
            val binding = starListener.binding
            when (rating) {
                0 -> {
                    dialog.binding!!.tvBestRating.visibility = View.VISIBLE
                    dialog.binding!!.arrowUp.visibility = View.VISIBLE
                    dialog.binding!!.tvTitle.text = dialog.safeContext.getString(R.string.rate_title_low)
                    // Each rating picks its own description and button text. Only the title is
                    // shared within each group.
                    binding.tvDescription.text = dialog.safeContext.getString(R.string.rate_description_0)
                    binding.btnReview.text = dialog.safeContext.getString(R.string.rate_button_0)
                }
                1 -> {
                    dialog.binding!!.tvBestRating.visibility = View.VISIBLE
                    dialog.binding!!.arrowUp.visibility = View.VISIBLE
                    dialog.binding!!.tvTitle.text = dialog.safeContext.getString(R.string.rate_title_low)
                    binding.tvDescription.text = dialog.safeContext.getString(R.string.rate_description_1)
                    binding.btnReview.text = dialog.safeContext.getString(R.string.rate_button_1)
                }
                2 -> {
                    dialog.binding!!.tvBestRating.visibility = View.VISIBLE
                    dialog.binding!!.arrowUp.visibility = View.VISIBLE
                    dialog.binding!!.tvTitle.text = dialog.safeContext.getString(R.string.rate_title_low)
                    binding.tvDescription.text = dialog.safeContext.getString(R.string.rate_description_2)
                    binding.btnReview.text = dialog.safeContext.getString(R.string.rate_button_2)
                }
                3 -> {
                    dialog.binding!!.tvBestRating.visibility = View.VISIBLE
                    dialog.binding!!.arrowUp.visibility = View.VISIBLE
                    dialog.binding!!.tvTitle.text = dialog.safeContext.getString(R.string.rate_title_low)
                    binding.tvDescription.text = dialog.safeContext.getString(R.string.rate_description_3)
                    binding.btnReview.text = dialog.safeContext.getString(R.string.rate_button_3)
                }
                4 -> {
                    dialog.binding!!.tvBestRating.visibility = View.GONE
                    dialog.binding!!.arrowUp.visibility = View.GONE
                    dialog.binding!!.tvTitle.text = dialog.safeContext.getString(R.string.rate_title_high)
                    binding.tvDescription.text = dialog.safeContext.getString(R.string.rate_description_4)
                    binding.btnReview.text = dialog.safeContext.getString(R.string.rate_button_4)
                }
                else -> {
                    dialog.binding!!.tvBestRating.visibility = View.GONE
                    dialog.binding!!.arrowUp.visibility = View.GONE
                    dialog.binding!!.tvTitle.text = dialog.safeContext.getString(R.string.rate_title_high)
                    binding.tvDescription.text = dialog.safeContext.getString(R.string.rate_description_5)
                    binding.btnReview.text = dialog.safeContext.getString(R.string.rate_button_5)
                }
            }
        }
    }
}
