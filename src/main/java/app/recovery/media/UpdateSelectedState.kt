/*
 * Copies a Boolean onto the select checkbox in the fragment's binding.
 */
package app.recovery.media

import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment

internal class UpdateSelectedState(private val fragment: RecoveryMediaFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        // This sets the view's selected flag, not its checked state.
        fragment.binding.chkSelect.isSelected = value
    }
}
