/*
 * Suspend function taking a CoroutineScope that passes the media view model's allSelected value to
 * f_2.j, together with an UpdateSelectedState handler bound to the same fragment.
 */
package app.recovery.media

import Y0.f_2
import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment
import kotlinx.coroutines.CoroutineScope

internal class CollectStateFFlow(private val fragment: RecoveryMediaFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        f_2.j(fragment.getMediaViewModel().allSelected, UpdateSelectedState(fragment))
    }
}
