/*
 * Starts preloading native and banner ads for the app's screens. Each method reads on/off keys
 * from the ad data source through AdUtils.getBoolean, with true as the fallback argument, and ANDs
 * each key with canShowAds. A slot is therefore passed as disabled whenever canShowAds is false.
 * The method then hands the unit ids, a layout, those flags and a number to NativeAdPreloader. The
 * repository is resolved from Koin on first use and reused afterwards.
 */
package app.ads

import android.app.Activity
import app.prefs.AdConfig
import norririx.vn.melbenex.R
import org.koin.core.component.KoinComponent
import premium.AdRepository
import utils.AdUtils

object AdLoaderHelper : KoinComponent {
    /**
     * This is a SYNCHRONIZED lazy: the first thread to read config fetches AdRepository from Koin,
     * other threads wait until it is set, and later reads reuse the same instance. Reading it
     * before Koin is started throws.
     */
    @JvmField
    val configLazy: Lazy<AdRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AdRepository>() }

    val config: AdRepository get() = configLazy.value

    fun loadSplashNativeAd(activity: Activity) {
        val splashNative = config.adDataSource.canShowAds() &&
            AdUtils.getBoolean(config.adDataSource, AdConfig.NATIVE_SPLASH, true)
        val splashNativeAlt = config.adDataSource.canShowAds() &&
            AdUtils.getBoolean(config.adDataSource, AdConfig.NATIVE_SPLASH_ALT, true)
        // The main and alt units each keep their own flag. For example, turning NATIVE_SPLASH off
        // in the config disables only the main unit, and the alt unit stays enabled as long as
        // NATIVE_SPLASH_ALT and canShowAds allow it.
        NativeAdPreloader.preloadPriority(
            activity,
            "YOUR_NATIVE_SPLASH_AD_UNIT_ID",
            "YOUR_NATIVE_SPLASH_ALT_AD_UNIT_ID",
            R.layout.admob_native_layout_free,
            splashNative,
            splashNativeAlt,
            1,
        )
    }

    fun loadOnboardingNativeAd(activity: Activity) {
        val onbNative = AdUtils.getBoolean(config.adDataSource, AdConfig.NATIVE_ONBOARDING, true) &&
            config.adDataSource.canShowAds()
        val onbNativeB = AdUtils.getBoolean(config.adDataSource, AdConfig.NATIVE_ONBOARDING_ALT, true) &&
            config.adDataSource.canShowAds()
        NativeAdPreloader.preloadPriority(
            activity,
            "YOUR_NATIVE_ONBOARDING_AD_UNIT_ID",
            "YOUR_NATIVE_ONBOARDING_ALT_AD_UNIT_ID",
            R.layout.admob_native_layout,
            onbNative,
            onbNativeB,
            2,
        )
    }

    fun loadSplashBannerAd(activity: Activity) {
        val splashBanner = AdUtils.getBoolean(config.adDataSource, AdConfig.SPLASH_BANNER, true) &&
            config.adDataSource.canShowAds()
        val splashBannerAlt = AdUtils.getBoolean(config.adDataSource, AdConfig.SPLASH_BANNER_ALT, true) &&
            config.adDataSource.canShowAds()
        NativeAdPreloader.preloadPriority(
            activity,
            "YOUR_SPLASH_BANNER_AD_UNIT_ID",
            "YOUR_SPLASH_BANNER_ALT_AD_UNIT_ID",
            R.layout.admob_native_layout_free,
            splashBanner,
            splashBannerAlt,
            1,
        )
    }

    fun loadNativeAd(activity: Activity) {
        val nativeEnabled = config.adDataSource.canShowAds() &&
            AdUtils.getBoolean(config.adDataSource, AdConfig.NATIVE, true)
        val nativeAltEnabled = config.adDataSource.canShowAds() &&
            AdUtils.getBoolean(config.adDataSource, AdConfig.NATIVE_ALT, true)
        NativeAdPreloader.preloadPriority(
            activity,
            "YOUR_NATIVE_AD_UNIT_ID",
            "YOUR_NATIVE_ALT_AD_UNIT_ID",
            R.layout.admob_native_layout_home,
            nativeEnabled,
            nativeAltEnabled,
            2,
        )
    }

    fun loadBannerAd(activity: Activity, showAd: Int) {
        val bannerEnabled = config.adDataSource.canShowAds() &&
            AdUtils.getBoolean(config.adDataSource, AdConfig.BANNER, true)
        // There is only one unit here, and showAd fills the position where AdManager.preload
        // passes its count of ads to load.
        NativeAdPreloader.preload(
            activity,
            "YOUR_BANNER_AD_UNIT_ID",
            R.layout.admob_native_layout_banner,
            bannerEnabled,
            showAd,
        )
    }
}
