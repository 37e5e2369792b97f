package app.ui.base

import androidx.lifecycle.ViewModel

/**
 * Base of the view models that hold the ad repository (paywall, home, settings).
 */
open class AdViewModelBase : ViewModel()
