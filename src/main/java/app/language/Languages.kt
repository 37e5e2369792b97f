package app.language

import norririx.vn.melbenex.R
import norririx.vn.melbenex.model.LanguageModel

/**
 * The languages the app offers, each with its flag; a new list on every call, as the screens mark
 * the items they show.
 */
fun defaultLanguages(): List<LanguageModel> = listOf(
    LanguageModel("English", "English", "en", R.drawable.ic_flag_en, false, false),
    LanguageModel("हिन्दी", "Hindi", "hi", R.drawable.ic_flag_hi, false, false),
    LanguageModel("Español", "Spanish", "es", R.drawable.ic_flag_es, false, false),
    LanguageModel("Français", "French", "fr", R.drawable.ic_flag_fr, false, false),
    LanguageModel("Deutsch", "German", "de", R.drawable.ic_flag_de, false, false),
    LanguageModel("Português", "Portuguese", "pt", R.drawable.ic_flag_pt, false, false),
    LanguageModel("Русский", "Russian", "ru", R.drawable.ic_flag_ru, false, false),
    LanguageModel("العربية", "Arabic", "ar", R.drawable.ic_flag_ar, false, false),
    LanguageModel("Bahasa Indonesia", "Indonesian", "in", R.drawable.ic_flag_in, false, false),
    LanguageModel("Tiếng Việt", "Vietnamese", "vi", R.drawable.ic_flag_vi, false, false),
    LanguageModel("Türkçe", "Turkish", "tr", R.drawable.ic_flag_tr, false, false),
    LanguageModel("日本語", "Japanese", "ja", R.drawable.ic_flag_ja, false, false),
    LanguageModel("한국어", "Korean", "ko", R.drawable.ic_flag_ko, false, false),
    LanguageModel("中文", "Chinese", "zh", R.drawable.ic_flag_zh, false, false),
)
