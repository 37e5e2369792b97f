package app.setting

// The settings rows, in the order ActionClickListener switches on their ordinals.
enum class SettingTag { LANGUAGE, RATE, SHARE, POLICY, TERMS, CANCEL_SUB }
