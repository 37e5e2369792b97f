package app.promo

import app.R
import app.base.BaseFragment
import app.databinding.ReviewDialogBinding
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewDialog : BaseFragment<ReviewDialogBinding>() {
    override fun getLayoutId() = R.layout.review_dialog

    lateinit var reviewManagerInstance: ReviewManager
    var reviewInfo: ReviewInfo? = null
    var reviewStatus = 0
    var onDismissCallback: () -> Unit = {}

    override fun setupClickListeners() {
        binding.apply {
            btnClose.setOnClickListener(ReviewClickListener(this@ReviewDialog, 0))
        }
    }

    override fun initView() {
        // The application context is preferred so the manager does not hold the fragment's
        // context.
        reviewManagerInstance =
            ReviewManagerFactory
                .create(ctx.let { it.applicationContext ?: it })
                .apply {
                    // The review info is requested up front so it is ready by the time the rate
                    // button is pressed.
                    requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(this@ReviewDialog, 0))
                }
        binding.apply {
            // Reset on every view setup so a rating from an earlier showing does not carry over.
            reviewStatus = 0
            ratingBar.setRatingChangeListener(RatingChangeListener(this@ReviewDialog, this))
            btnReview.setOnClickListener(
                ReviewClickListener(
                    this@ReviewDialog,
                    1,
                ),
            )
        }
    }

    companion object {
        const val defaultTag = 0
    }
}
