package settings

import app.prefs.RemoteUiDataStore

/**
 * The remote UI flags and values over RemoteUiDataStore.
 */
class SettingsRepository(val remoteUiDataStore: RemoteUiDataStore)
