/*
 * Suspends while the preference-backed ad preparation runs for the home-completed key.
 */
package app.home

import app.prefs.AppPreferences
import app.utils.prepareAds
import norririx.vn.melbenex.presentation.screen.home.HomeFragment

suspend fun HomeFragment.loadAds() {
    repository.repository.preferences.prepareAds(AppPreferences.isCompletedHomeKey, true)
}
