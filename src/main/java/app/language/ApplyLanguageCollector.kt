package app.language

import kotlinx.coroutines.CoroutineScope
import norririx.vn.melbenex.presentation.screen.language.ApplyLanguageActivity

/**
 * Shows the flag and name of the stored language on ApplyLanguageActivity's language row each time
 * it changes. A null item (no stored language) leaves the row as it was.
 */
class ApplyLanguageCollector(private val activity: ApplyLanguageActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted item sets the flag and the name together, so the row never shows one
        // language's flag with another's name.
        activity.viewModel.languageFlow.collect { selectableItem ->
            if (selectableItem != null) {
                activity.binding.childBinding.endIcon.setImageResource(selectableItem.flag)
                activity.binding.childBinding.captionText.text = selectableItem.localeName
            }
        }
    }
}
