package unnamed

import norririx.vn.melbenex.presentation.screen.preview.PreviewExternalFileActivity

/**
 * Redraws the external preview from its media (posted on its main handler).
 */
class ScreenRunnable(private val activity: PreviewExternalFileActivity, private val kind: Int) : Runnable {
    /**
     * Posted on the main handler, so bindMedia may touch the views.
     */
    override fun run() {
        activity.bindMedia()
    }
}
