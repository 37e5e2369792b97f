package app.setting

/**
 * Rendered settings plus the resolved language name and rated flag.
 */
data class SettingUIState(
    val listSettings: List<SettingModel>,
    val isRated: Boolean,
    val languageName: String
)
