package unnamed

import androidx.activity.OnBackPressedCallback
import norririx.vn.melbenex.presentation.screen.preview.PreviewExternalFileActivity

/**
 * Back on the external preview (kind 2, the only kind this version has) closes it and returns to
 * the app that opened the file.
 */
class BackPressHandler(private val activity: PreviewExternalFileActivity, private val kind: Int) : OnBackPressedCallback(true) {
    /**
     * Enabled from creation, so system back always closes the preview, whatever kind is passed.
     */
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
