package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The view model every FragmentHolder creates for itself (FragmentHolder.repository). It holds
 * nothing yet: the screens in the build read nothing from it.
 */
class SharedViewModel : ViewModel()
