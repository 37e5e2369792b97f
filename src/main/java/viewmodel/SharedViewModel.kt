package viewmodel

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import session.SessionManager

/**
 * The view model every FragmentHolder creates for itself (FragmentHolder.repository): it outlives
 * the fragment's view, so what it holds is kept while the screen's view is rebuilt.
 */
class SharedViewModel : ViewModel(), KoinComponent {
    /**
     * The user's stored state.
     */
    val repository: SessionManager by inject()

    /**
     * Set once Home has logged launch_home for this screen.
     */
    var launchHomeLogged = false
}
