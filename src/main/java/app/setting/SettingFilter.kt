package app.setting

// Matches the settings entries that carry the given tag
internal fun SettingFilter(tag: SettingTag): (SettingModel) -> Boolean = { setting ->
    setting.tag == tag
}
