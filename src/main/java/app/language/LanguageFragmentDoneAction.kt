package app.language

import norririx.vn.melbenex.presentation.screen.main.MainActivity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import norririx.vn.melbenex.presentation.screen.language.LanguageActivity
import norririx.vn.melbenex.presentation.screen.language.LanguageFragment

/**
 * Done on the language fragment (from settings): saves the chosen language_code, then starts the
 * main screen again as the root of a new task, so every screen opens in the chosen language, as
 * LanguageActivity.navigateForward does from settings.
 */
class LanguageFragmentDoneAction(private val fragment: LanguageFragment) : () -> Unit {
    override fun invoke() {
        // The coroutine belongs to the fragment's lifecycleScope, so a fragment destroyed before
        // the save ends never starts the main screen.
        fragment.lifecycleScope.launch {
            fragment.languageViewModel.fetchLanguageResources().join()
            val intent = Intent(fragment.requireContext(), MainActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK; together they drop every old
            // screen, and those screens still hold the old language's resources.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            fragment.startActivity(intent)
        }
    }
}
