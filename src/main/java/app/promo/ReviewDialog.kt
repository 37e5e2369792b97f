/*
 * A rating dialog that keeps the chosen star value in reviewStatus and asks the Play review API
 * for review info as soon as its views are set up. Its public fields are state shared with
 * ReviewClickListener and ReviewCompleteListener. onDismissCallback, set through setOnFinish, runs
 * when the review or store path ends, not when the dialog is closed.
 */
package app.promo

import app.R
import app.databinding.RatingAppDialogLayoutBinding
import app.ui.base.BaseFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewDialog : BaseFragment<RatingAppDialogLayoutBinding>() {
    override fun getLayoutId() = R.layout.rating_app_dialog_layout

    lateinit var reviewManagerInstance: ReviewManager
    var reviewInfo: ReviewInfo? = null
    var reviewStatus = 0
    var onDismissCallback: () -> Unit = {}

    override fun onViewReady() {
        binding!!.apply {
            btnClose.setOnClickListener(ReviewClickListener(this@ReviewDialog, 0))
        }
    }

    override fun initViews() {
        reviewManagerInstance =
            ReviewManagerFactory
                .create(safeContext.let { it.applicationContext ?: it })
                .apply {
                    // Requested early so the ReviewInfo may be ready by the time the review button
                    // is tapped.
                    requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(this@ReviewDialog, 0))
                }
        binding!!.apply {
            // Reset so the review button asks for stars until a rating is reported.
            reviewStatus = 0
            ratingBar.setRatingChangeListener(RateStarListener(this@ReviewDialog, this))
            btnReview.setOnClickListener(
                ReviewClickListener(
                    this@ReviewDialog,
                    1,
                ),
            )
        }
    }

    fun setOnFinish(onFinish: () -> Unit) {
        onDismissCallback = onFinish
    }

    companion object {
        const val defaultTag = 0
    }
}
