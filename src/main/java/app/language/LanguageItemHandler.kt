package app.language

import norririx.vn.melbenex.model.LanguageModel
import norririx.vn.melbenex.presentation.screen.language.LanguageActivity

/**
 * A tapped row of the picker's list.
 */
class LanguageItemHandler(private val activity: LanguageActivity) : (LanguageModel) -> Unit {
    override fun invoke(item: LanguageModel) {
        // This only forwards the row; what a selection does is up to the activity.
        activity.onLanguageSelected(item)
    }
}
