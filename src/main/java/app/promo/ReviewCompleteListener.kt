/*
 * Serves ReviewDialog's two review tasks, picked by actionType. Action 0 stores the ReviewInfo
 * from a successful requestReviewFlow. Any other value treats the launched review flow as finished
 * and runs onDismissCallback and dismiss, whatever the task's outcome.
 */
package app.promo

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

class ReviewCompleteListener<T>(
    private val dialog: ReviewDialog,
    private val actionType: Int,
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (actionType) {
            0 -> {
                if (task.isSuccessful) {
                    dialog.reviewInfo = task.result as ReviewInfo
                }
            }

            else -> {
                dialog.onDismissCallback.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
