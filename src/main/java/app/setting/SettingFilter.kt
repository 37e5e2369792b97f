package app.setting

import norririx.vn.melbenex.presentation.screen.setting.SettingModel

// Matches the settings entries that carry the given tag
internal fun SettingFilter(tag: SettingTag): (SettingModel) -> Boolean = { setting ->
    setting.tag == tag
}
