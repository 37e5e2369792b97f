package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The view model FragmentHolder keeps for each screen fragment (its repository).
 */
class SharedViewModel : ViewModel()
