package ui.view

import android.view.View
import app.databinding.RatingAppDialogLayoutBinding
import app.promo.RateStarListener
import norririx.vn.melbenex.presentation.view.CustomRatingBar
import kotlin.Function1

/**
 * Click handler for one star. index is zero-based, so star i sets rating i + 1; for example, index
 * 2 gives rating 3.
 */
class RatingBarListener(
    private val ratingBar: CustomRatingBar,
    private val index: Int
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        ratingBar.rating = index + 1
        ratingBar.refreshStars()
        // The bar always stores the new rating. Dialog views update only when a listener is
        // attached.
        val listener = ratingBar.ratingListener
        if (listener != null) {
            val rating = ratingBar.rating
            // The attached listener must be a RateStarListener, or this cast throws
            // ClassCastException.
            val starListener = listener as RateStarListener
            val dialog = starListener.dialog
            dialog.reviewStatus = rating
            val binding = starListener.binding
            // The rating is read back from the bar rather than recomputed, so the branches follow
            // whatever value the bar stored.
            when (rating) {
                // dialog.binding must be non-null here, or !! throws. Cases 0 through 3 show the
                // best-rating hint and arrow under a shared title. Case 4 and every other value,
                // including negatives, hide both and use a different title.
                0 -> {
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvBestRating.visibility = View.VISIBLE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).arrowUp.visibility = View.VISIBLE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvTitle.text = dialog.safeContext.getString(2132017683)
                    // Each rating picks its own description and button text. Only the title is
                    // shared within each group.
                    binding.tvDescription.text = dialog.safeContext.getString(2132017756)
                    binding.btnReview.text = dialog.safeContext.getString(2132017370)
                }
                1 -> {
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvBestRating.visibility = View.VISIBLE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).arrowUp.visibility = View.VISIBLE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvTitle.text = dialog.safeContext.getString(2132017683)
                    binding.tvDescription.text = dialog.safeContext.getString(2132017757)
                    binding.btnReview.text = dialog.safeContext.getString(2132017371)
                }
                2 -> {
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvBestRating.visibility = View.VISIBLE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).arrowUp.visibility = View.VISIBLE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvTitle.text = dialog.safeContext.getString(2132017683)
                    binding.tvDescription.text = dialog.safeContext.getString(2132017758)
                    binding.btnReview.text = dialog.safeContext.getString(2132017372)
                }
                3 -> {
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvBestRating.visibility = View.VISIBLE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).arrowUp.visibility = View.VISIBLE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvTitle.text = dialog.safeContext.getString(2132017683)
                    binding.tvDescription.text = dialog.safeContext.getString(2132017759)
                    binding.btnReview.text = dialog.safeContext.getString(2132017373)
                }
                4 -> {
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvBestRating.visibility = View.GONE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).arrowUp.visibility = View.GONE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvTitle.text = dialog.safeContext.getString(2132017681)
                    binding.tvDescription.text = dialog.safeContext.getString(2132017760)
                    binding.btnReview.text = dialog.safeContext.getString(2132017374)
                }
                else -> {
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvBestRating.visibility = View.GONE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).arrowUp.visibility = View.GONE
                    (dialog.binding!! as RatingAppDialogLayoutBinding).tvTitle.text = dialog.safeContext.getString(2132017681)
                    binding.tvDescription.text = dialog.safeContext.getString(2132017761)
                    binding.btnReview.text = dialog.safeContext.getString(2132017375)
                }
            }
        }
    }
}
