package app.recovery.media

import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment

/**
 * kind 1 scrolls only when the list has a layout manager. Otherwise it does nothing.
 */
class RecoveryRunnable(private val fragment: RecoveryMediaFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Re-posts itself so the list update runs after the pending layout pass
            0 -> fragment.binding.listView.post(
                RecoveryRunnable(fragment, 1)
            )

            else -> fragment.binding.listView.layoutManager?.q0(0)
        }
    }
}
