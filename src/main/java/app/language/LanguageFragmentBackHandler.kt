package app.language

import android.view.View
import norririx.vn.melbenex.presentation.screen.language.LanguageFragment

/**
 * Back on the language fragment: leaves it, as the system Back does.
 */
class LanguageFragmentBackHandler(private val fragment: LanguageFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view isn't used, so any view given this listener leaves the fragment.
        fragment.goBack()
    }
}
