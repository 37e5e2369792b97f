/*
 * Suspend function taking a CoroutineScope that passes the media view model's loadingState value
 * to f_2.j, together with a HandleStateKValue handler bound to the same fragment.
 */
package app.recovery.media

import Y0.f_2
import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment
import kotlinx.coroutines.CoroutineScope

internal class CollectStateKFlow(private val fragment: RecoveryMediaFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        f_2.j(fragment.getMediaViewModel().loadingState, HandleStateKValue(fragment))
    }
}
