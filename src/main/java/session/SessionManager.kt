package session

import app.prefs.AppPreferences

/**
 * The user's state (language, first-run steps, counts) over AppPreferences.
 */
class SessionManager(val preferences: AppPreferences)
