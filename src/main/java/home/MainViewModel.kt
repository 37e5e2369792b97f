package home

import androidx.lifecycle.ViewModel
import app.prefs.AdConfig
import session.SessionManager

/**
 * The stores the main screen reads for its rating dialog and first-run count.
 */
class MainViewModel(
    val adConfig: AdConfig,
    val sessionManager: SessionManager
) : ViewModel()
