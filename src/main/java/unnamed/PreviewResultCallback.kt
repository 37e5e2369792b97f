package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import norririx.vn.melbenex.presentation.screen.preview.PreviewExternalFileActivity

/**
 * Answers to the external preview's launchers: kind 1 the delete consent (allowed: the file is
 * gone and the preview closes), kind 0 an activity it started (the preview shows the file again).
 */
class PreviewResultCallback(private val activity: PreviewExternalFileActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or refused result does nothing, so the preview stays as it is.
        if (result.resultCode != Activity.RESULT_OK) return
        when (kind) {
            1 -> activity.finish()
            else -> activity.bindMedia()
        }
    }
}
