/*
 * Callback chosen by mode: mode 0 casts the value to LanguageModel and selects it in the fragment,
 * while any other mode expects a Throwable and reloads the language list; a value of another type
 * fails the cast.
 */
package app.language

import norririx.vn.melbenex.model.LanguageModel
import norririx.vn.melbenex.presentation.screen.language.LanguageFragment

class LanguageSelectHandler(private val fragment: LanguageFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val v = value as LanguageModel
                fragment.selectLanguage(v)
            }
            else -> {
                val e = value as Throwable
                fragment.reloadLanguage()
            }
        }
    }
}
