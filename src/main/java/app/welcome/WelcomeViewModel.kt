/*
 * Exposes the SessionManager whose preferences WelcomeOptionClickListener writes completion to.
 */
package app.welcome

import androidx.lifecycle.ViewModel
import session.SessionManager

class WelcomeViewModel(val userDataRepository: SessionManager) : ViewModel() {
}
