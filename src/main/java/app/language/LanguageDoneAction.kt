package app.language

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import norririx.vn.melbenex.presentation.screen.language.LanguageActivity

/**
 * Done on the picker: saves the chosen language_code, then goes on. The next screen starts once
 * the code is stored, so it opens in the chosen language.
 */
class LanguageDoneAction(private val activity: LanguageActivity) : () -> Unit {
    override fun invoke() {
        // The coroutine runs in lifecycleScope, so if the picker is destroyed before the save
        // finishes, the move forward is skipped.
        activity.lifecycleScope.launch {
            activity.viewModel.fetchLanguageResources().join()
            LanguageActivity.navigateForward(activity)
        }
    }
}
