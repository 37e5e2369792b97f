package app.setting

import norririx.vn.melbenex.presentation.screen.setting.SettingFragment

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeSettings(fragment: SettingFragment) {
    // Settings are loaded only while this block is active.
    fragment.repeatOnLifecycle {
        loadSettings(fragment)
    }
}
