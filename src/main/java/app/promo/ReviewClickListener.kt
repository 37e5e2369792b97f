/*
 * Handles the close and review buttons of ReviewDialog. Close only dismisses and never runs
 * onDismissCallback. The review button branches on dialog.reviewStatus: 0 shows a toast asking for
 * stars, 2 falls in 1..3 and opens an email chooser for feedback, and 5 goes to the in-app review
 * flow, or to the store page when no ReviewInfo has arrived.
 */
package app.promo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import app.R

class ReviewClickListener(
    private val dialog: ReviewDialog,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                when (dialog.reviewStatus) {
                    0 -> Toast.makeText(dialog.safeContext, R.string.not_selected_stars, Toast.LENGTH_SHORT).show()
                    in 1..3 -> {
                        val context = dialog.safeContext
                        val email = dialog.safeContext.getString(R.string.email)
                        val emailAddresses = arrayOf(email)
                        // The subject string is formatted with a fixed version argument.
                        val subject = dialog.getString(R.string.subject, "2.0.6")
                        Intent(Intent.ACTION_SENDTO).apply {
                            data = "mailto:".toUri()
                            putExtra(Intent.EXTRA_EMAIL, emailAddresses)
                            putExtra(Intent.EXTRA_SUBJECT, subject)
                        }.also {
                            try {
                                context.startActivity(Intent.createChooser(it, "Send Email"))
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }

                    else -> {
                        // reviewInfo is filled asynchronously by ReviewCompleteListener action 0
                        // after requestReviewFlow finishes, so an early tap can find null and take
                        // the store route. Once launched, the flow's completion goes to
                        // ReviewCompleteListener action 1, which runs onDismissCallback and
                        // dismisses.
                        dialog.reviewInfo
                            ?.let { dialog.reviewManagerInstance.launchReviewFlow(dialog.requireActivity(), it) }
                            ?.addOnCompleteListener(ReviewCompleteListener(dialog, 1))
                            ?: run {
                                // No review info available: fall back to the store page
                                val context = dialog.requireActivity()
                                val packageName = context.packageName
                                try {
                                    // The market: URI needs a store app to handle it; without one,
                                    // the web URL is tried next. NO_HISTORY keeps the store page
                                    // out of the history stack, and NEW_DOCUMENT with
                                    // MULTIPLE_TASK opens it in its own task.
                                    context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            "market://details?id=$packageName".toUri(),
                                        ).apply { addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT) },
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            "https://play.google.com/store/apps/details?id=$packageName".toUri(),
                                        ),
                                    )
                                }
                                // The store route ends here, because no review task will report
                                // completion to close the dialog.
                                dialog.onDismissCallback.invoke()
                                dialog.dismissAllowingStateLoss()
                            }
                    }
                }
            }
        }
    }
}
