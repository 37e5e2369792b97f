/*
 * View model for the splash screen that holds the ad and session repositories. At construction it
 * reads once whether configReopenApp is enabled.
 */
package app.splash.ads

import ads.AdRepository
import androidx.lifecycle.h0_2
import app.prefs.RemoteUiDataStore
import remotelogic.SettingsRepository
import userdata.SessionManager

class SplashViewModel(
    val adRepository: AdRepository,
    val userDataRepository: SessionManager,
    remoteLogicRepository: SettingsRepository
) : h0_2() {
    val remoteEnabled = remoteLogicRepository.isEnabled(RemoteUiDataStore.configReopenApp)
}
