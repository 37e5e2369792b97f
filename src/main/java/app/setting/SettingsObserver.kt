/*
 * Runs loadSettings while the fragment's view lifecycle is at least STARTED, cancelling collection
 * below that and restarting it on return.
 */
package app.setting

import norririx.vn.melbenex.presentation.screen.setting.SettingFragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeSettings(fragment: SettingFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        loadSettings(fragment)
    }
}
