/*
 * Suspends the caller until the fragment's session manager await call returns.
 */
package app.recovery.media

import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment

class RecoveryMediaAwaitCoroutine(
    private val fragment: RecoveryMediaFragment
) {

    suspend fun run() {
        fragment.sessionManager.await()
    }
}
