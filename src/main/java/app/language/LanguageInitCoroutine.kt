package app.language

import kotlinx.coroutines.CoroutineScope
import norririx.vn.melbenex.presentation.screen.language.LanguageActivity

/**
 * Shows every list the view model builds in the picker's adapter; runs while the activity lives.
 */
class LanguageInitCoroutine(
    private val activity: LanguageActivity,
    private val viewModel: LanguageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each state replaces the whole list; states that arrive while adapter is null are
        // dropped, not queued.
        viewModel.uiStateFlow.collect { uiState ->
            activity.adapter?.replaceData(uiState.listLanguages)
        }
    }
}
