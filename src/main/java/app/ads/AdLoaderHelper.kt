package app.ads

import android.app.Activity
import app.prefs.AdConfig
import app.repository.AdRepository
import app.utils.AdUtils
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
import com.facebook.appevents.m_2
import org.koin.core.component.KoinComponent

/**
 * Each loader reads two config flags, one per ad unit, and ANDs them with the global ad switch. A
 * missing key counts as true.
 */
object AdLoaderHelper : KoinComponent {
    @JvmField
    val configLazy: Lazy<AdRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AdRepository>() }

    val config: AdRepository get() = configLazy.value

    fun loadSplashNativeAd(activity: SplashActivity) {
        val splashNative = config.adConfig.isAdEnabled() &&
            AdUtils.getBoolean(config.adConfig, AdConfig.NATIVE_SPLASH, true)
        val splashOnceNative = config.adConfig.isAdEnabled() &&
            AdUtils.getBoolean(config.adConfig, AdConfig.NATIVE_SPLASH_ALT, true)
        // The last argument is 1 for splash placements and 2 for the rest. It is passed through as
        // given.
        m_2.b(
            activity,
            "YOUR_NATIVE_SPLASH_AD_UNIT_ID",
            "YOUR_NATIVE_SPLASH_ALT_AD_UNIT_ID",
            R.layout.admob_native_layout_free,
            splashNative,
            splashOnceNative,
            1,
        )
    }

    fun loadOnboardingNativeAd(activity: Activity) {
        val onbNative = AdUtils.getBoolean(config.adConfig, AdConfig.NATIVE_ONBOARDING, true) &&
            config.adConfig.isAdEnabled()
        val onbNativeB = AdUtils.getBoolean(config.adConfig, AdConfig.NATIVE_ONBOARDING_ALT, true) &&
            config.adConfig.isAdEnabled()
        m_2.b(
            activity,
            "YOUR_NATIVE_ONBOARDING_AD_UNIT_ID",
            "YOUR_NATIVE_ONBOARDING_ALT_AD_UNIT_ID",
            R.layout.admob_native_layout,
            onbNative,
            onbNativeB,
            2,
        )
    }

    fun loadSplashBannerAd(activity: SplashActivity) {
        val splashBanner = AdUtils.getBoolean(config.adConfig, AdConfig.SPLASH_BANNER, true) &&
            config.adConfig.isAdEnabled()
        val splashOnceBanner = AdUtils.getBoolean(config.adConfig, AdConfig.SPLASH_BANNER_ALT, true) &&
            config.adConfig.isAdEnabled()
        m_2.b(
            activity,
            "YOUR_SPLASH_BANNER_AD_UNIT_ID",
            "YOUR_SPLASH_BANNER_ALT_AD_UNIT_ID",
            R.layout.admob_native_layout_free,
            splashBanner,
            splashOnceBanner,
            1,
        )
    }

    fun loadNativeAd(activity: Activity) {
        val gAtest = config.adConfig.isAdEnabled() &&
            AdUtils.getBoolean(config.adConfig, AdConfig.NATIVE, true)
        val gCache = config.adConfig.isAdEnabled() &&
            AdUtils.getBoolean(config.adConfig, AdConfig.NATIVE_ALT, true)
        // This call passes a raw layout resource id where the others use R.layout names.
        m_2.b(
            activity,
            "YOUR_NATIVE_AD_UNIT_ID",
            "YOUR_NATIVE_ALT_AD_UNIT_ID",
            2131558584,
            gAtest,
            gCache,
            2,
        )
    }

    fun loadBannerAd(activity: Activity, showAd: Int) {
        val isOnError = config.adConfig.isAdEnabled() &&
            AdUtils.getBoolean(config.adConfig, AdConfig.BANNER, true)
        // Only one ad unit is passed here, and showAd is forwarded unchanged.
        m_2.c(
            activity,
            "YOUR_BANNER_AD_UNIT_ID",
            R.layout.admob_native_layout_banner,
            isOnError,
            showAd,
            18,
        )
    }
}
