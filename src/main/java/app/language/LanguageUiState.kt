/*
 * Screen state: the checked language, or null, plus the shown list.
 */
package app.language

import norririx.vn.melbenex.model.LanguageModel

data class LanguageUiState(val currentLanguage: LanguageModel?, val listLanguages: List<LanguageModel>)
