package app.datastore

import app.language.LanguageUiState
import app.language.LanguageViewModel
import app.language.defaultLanguages
import kotlinx.coroutines.flow.FlowCollector
import norririx.vn.melbenex.presentation.screen.language.LanguageFragment

/**
 * One collector for the language screens; kind picks what an emitted value does: 2 refills
 * LanguageFragment's list from a LanguageUiState, 3 sets the view model's language from a stored
 * language code.
 */
class CollectorAdapter(private val receiver: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind other than 2 takes this path, so the receiver must then be a LanguageViewModel
        // or the cast throws.
        when (kind) {
            // adapter is nullable, so a value emitted before the list exists is dropped.
            2 -> (receiver as LanguageFragment).adapter?.replaceData((value as LanguageUiState).listLanguages)
            else -> {
                // A code that is not in the list, such as the empty one, gives null.
                val code = value as String
                (receiver as LanguageViewModel).languageFlow.value = defaultLanguages().firstOrNull { it.iso == code }
            }
        }
    }
}
