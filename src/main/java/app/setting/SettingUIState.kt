/*
 * Snapshot the settings screen renders: visible entries, rated flag and language display name.
 */
package app.setting

import norririx.vn.melbenex.presentation.screen.setting.SettingModel

data class SettingUIState(
    val listSettings: List<SettingModel>,
    val isRated: Boolean,
    val languageName: String
)
