/*
 * Reads premium and ad settings from an AdConfig store. JSON strings are decoded with Gson, and
 * when the stored string is empty, built-in defaults are used.
 */
package premium

import norririx.vn.melbenex.presentation.sub.model.PremiumConfig
import billing.PremiumSettings
import com.google.gson.Gson
import app.prefs.AdConfig
import prefs.PremiumConfigsType
import prefs.PremiumSettingsType
import utils.AdUtils

class AdRepository (
    val adDataSource: AdConfig
) {

    /**
     * The ad store under the name the permission screens use.
     */
    val adConfig: AdConfig get() = adDataSource

    /**
     * The result interstitial, shown as the paywall closes, is loaded only when ads can show.
     */
    fun isInterstitialEnabled(): Boolean = adDataSource.canShowAds()

    fun isPremiumUnlocked(): Boolean {
        return AdUtils.getBoolean(adDataSource, AdConfig.KEY_PREMIUM_UNLOCKED, false)
    }

    fun getPremiumConfigs(): List<PremiumConfig> {
        val json = adDataSource.getString(
            AdConfig.KEY_PREMIUM_CONFIGS, ""
        )
        val gson = Gson()
        // This type object gives Gson the full generic list type, so the JSON decodes into
        // PremiumConfig elements.
        val typeToken = PremiumConfigsType()
        // Empty JSON, which is also the fallback given to getString, yields three built-in
        // subscription configs; non-empty JSON replaces that whole list.
        return if (json.isNotEmpty()) {
            gson.fromJson(json, typeToken.type)
        } else {
            listOf(
                PremiumConfig("weekly1.trial3days", "weeklytrial", "subscription"),
                PremiumConfig("file_recovery_monthly_subs", "monthlytrial", "subscription"),
                PremiumConfig("file_recovery_yearly_subs", "", "subscription")
            )
        }
    }

    fun getPremiumSettings(): PremiumSettings {
        val json = adDataSource.getString(
            AdConfig.KEY_PREMIUM_SETTINGS, ""
        )
        val gson = Gson()
        val typeToken = PremiumSettingsType()
        // An empty string gives a default-constructed PremiumSettings.
        return if (json.isNotEmpty()) {
            gson.fromJson(json, typeToken.type)
        } else {
            PremiumSettings()
        }
    }
}
