package app.utils

import androidx.datastore.preferences.core.Preferences
import app.prefs.AdConfig
import app.prefs.ContextHolder
import utils.AdUtils

/**
 * The stored switch of one ad placement; defaultValue while none is stored.
 */
fun AdConfig.isFeatureEnabled(key: Preferences.Key<Boolean>, defaultValue: Boolean): Boolean =
    AdUtils.getBoolean(this, key, defaultValue)

/**
 * Stores a flag that the ads of a screen read (Home marks that it was opened).
 */
suspend fun ContextHolder.prepareAds(key: Preferences.Key<Boolean>, value: Boolean) =
    AdUtils.writeBoolean(this, key, value)
