package app.language

import android.view.View
import norririx.vn.melbenex.presentation.screen.language.LanguageActivity

/**
 * The picker's header buttons: the tick saves the chosen language and goes on, as Done does; in
 * back mode the picker is closed.
 */
class LanguageClickHandler(
    private val activity: LanguageActivity,
    private val isBackMode: Boolean = false
) : View.OnClickListener {
    /**
     * Back mode only closes the picker and saves nothing; otherwise each click makes a new
     * LanguageDoneAction, the same as Done.
     */
    override fun onClick(v: View?) {
        if (isBackMode) {
            activity.finish()
        } else {
            LanguageDoneAction(activity).invoke()
        }
    }
}
