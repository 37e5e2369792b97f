/*
 * Suspend function that hands its fragment and a new CollectStateNFlow for that same fragment to
 * E_2.L, so the selectedCount pairing starts from there.
 */
package app.recovery.media

import R7.E_2
import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment
import kotlinx.coroutines.CoroutineScope

internal class LaunchStateNObserver(private val fragment: RecoveryMediaFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        E_2.L(fragment, CollectStateNFlow(fragment))
    }
}
