package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts something for its result: kind 6 an IntentSenderRequest (a system consent such as
 * MediaStore's delete request), any other kind an activity Intent.
 */
class ResultContracts(private val kind: Int) : ActivityResultContract<Any, ActivityResult>() {
    /**
     * input must match the kind: an IntentSenderRequest for 6, an Intent otherwise, or the cast
     * throws ClassCastException.
     */
    override fun createIntent(context: Context, input: Any): Intent = when (kind) {
        6 -> ActivityResultContracts.StartIntentSenderForResult().createIntent(context, input as IntentSenderRequest)
        else -> ActivityResultContracts.StartActivityForResult().createIntent(context, input as Intent)
    }

    /**
     * Both kinds pass the result code and data through unchanged.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
