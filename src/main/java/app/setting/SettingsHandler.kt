package app.setting

import norririx.vn.melbenex.presentation.screen.setting.SettingFragment

// Gives the settings rows' click listener the screen they act on.
class SettingsHandler(val fragment: SettingFragment)
