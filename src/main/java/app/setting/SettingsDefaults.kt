package app.setting

import norririx.vn.melbenex.presentation.screen.setting.SettingModel

import norririx.vn.melbenex.R

// The rows the settings screen starts from, before the view model fills in the language name.
object SettingsDefaults {
    /**
     * Row order here sets the screen's order; each row's tag, not its index, decides what a click
     * does.
     */
    val items = listOf(
        SettingModel(R.drawable.ic_setting_row, R.string.setting_language, null, SettingTag.LANGUAGE),
        SettingModel(R.drawable.ic_setting_row, R.string.setting_rate, null, SettingTag.RATE),
        SettingModel(R.drawable.ic_setting_row, R.string.setting_share, null, SettingTag.SHARE),
        SettingModel(R.drawable.ic_setting_row, R.string.setting_policy, null, SettingTag.POLICY),
        SettingModel(R.drawable.ic_setting_row, R.string.setting_terms, null, SettingTag.TERMS),
        SettingModel(R.drawable.ic_setting_row, R.string.setting_cancel_sub, null, SettingTag.CANCEL_SUB)
    )
}
