package app.language

import app.model.SelectableItem

/**
 * currentLanguage is null when no item in listLanguages is marked selected.
 */
data class LanguageUiState(val currentLanguage: SelectableItem?, val listLanguages: List<SelectableItem>)
