/*
 * Configures a Remote Config settings builder to allow at most one fetch per hour and to drop a
 * fetch after 30 seconds; SETTINGS is a shared instance.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FetchSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.minimumFetchIntervalInSeconds = 3600 // 1 hour
        settings.fetchTimeoutInSeconds = 30 //sec
    }

    companion object {
        val SETTINGS = FetchSettingsInit()
    }
}
