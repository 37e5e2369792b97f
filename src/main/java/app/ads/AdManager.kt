/*
 * Holds the app's three interstitial slots (home, result, next) and loads and shows them. Each
 * preload method returns early while its loading flag is set or its slot already holds a ready ad.
 * Otherwise it sets the flag and asks AdLoader for a new interstitial, with an AdLoadCallback
 * tagged by slot. The show methods either show the ready ad through an AdListenerForwarder that
 * runs the caller's lambdas, or run both lambdas at once, and then try to preload that slot again.
 * Native ad preloading and state are passed straight through to NativeAdPreloader.
 */
package app.ads

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ads.base.AdLoader
import app.ads.model.InterstitialAd2
import app.ads.state.AdState
import app.ads2.AppOpenManager
import app.prefs.AdConfig
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import premium.AdRepository
import utils.AdUtils

object AdManager : KoinComponent {
    @JvmField
    val configLazy: Lazy<AdRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AdRepository>() }

    @JvmField
    val logTag: String = AdManager::class.java.simpleName

    val config: AdRepository get() = configLazy.value

    /**
     * Ads wait in these public mutable fields until they are shown. AdEventRelay writes
     * nextInterstitialAd when its load finishes.
     */
    @JvmField var homeInterstitialAd: InterstitialAd2? = null
    @JvmField var resultInterstitialAd: InterstitialAd2? = null
    @JvmField var nextInterstitialAd: InterstitialAd2? = null

    /**
     * While a flag is true it blocks its preload method, so no second request goes out for that
     * slot until something sets the flag back to false. AdEventRelay does this for the next slot
     * on both load and failure.
     */
    @JvmField var isNextInterstitialLoading = false
    @JvmField var isFirstInterstitialLoading = false
    @JvmField var isSecondInterstitialLoading = false

    fun preloadFirstInterstitial(context: Context) {
        if (isFirstInterstitialLoading) return
        if (homeInterstitialAd?.isReady() == true) return
        if (config.adDataSource.canShowAds() && AdUtils.getBoolean(config.adDataSource, AdConfig.INTER_HOME, true)) {
            isFirstInterstitialLoading = true
            AdLoader.getInstance().loadInterstitialAd(context, "YOUR_INTER_HOME_AD_UNIT_ID", AdLoadCallback(K0))
        }
    }

    fun preloadSecondInterstitial(context: Context, isInstallClick: Boolean) {
        if (isSecondInterstitialLoading) return
        if (resultInterstitialAd?.isReady() == true) return
        // Unlike the other two preloads, this one checks neither canShowAds nor a config key;
        // isInstallClick alone decides.
        if (isInstallClick) {
            isSecondInterstitialLoading = true
            AdLoader.getInstance().loadInterstitialAd(context, "YOUR_INTER_RESULT_AD_UNIT_ID", AdLoadCallback(K1))
        }
    }

    fun preloadNextInterstitial(context: Context) {
        if (isNextInterstitialLoading) return
        if (nextInterstitialAd?.isReady() == true) return
        if (config.adDataSource.canShowAds()) {
            val adConfig = config.adDataSource
            if (adConfig.canShowAds() && AdUtils.getBoolean(adConfig, AdConfig.INTER_NEXT, true)) {
                isNextInterstitialLoading = true
                AdLoader.getInstance().loadInterstitialAd(context, "YOUR_INTER_NEXT_AD_UNIT_ID", AdLoadCallback(2))
            }
        }
    }

    /**
     * Preloads count native ads of adUnitId, shown in layoutId, into their cache slot, where a
     * NativeAdHelper with the same unit and layout takes them.
     */
    fun preload(context: Context, adUnitId: String, layoutId: Int, count: Int) =
        NativeAdPreloader.preload(context, adUnitId, layoutId, config.adDataSource.canShowAds(), count)

    /**
     * The state of that cache slot: Empty, Loading, ReadyAd or Failed.
     */
    fun getNativeAdState(adUnitId: String, layoutId: Int): StateFlow<AdState> =
        NativeAdPreloader.getState(adUnitId, layoutId)

    fun showHomeInterstitial(
        context: FragmentActivity,
        onNextAction: () -> Unit,
        onAdClosed: () -> Unit,
    ) {
        // Kind K0 makes the forwarder run onAdClosed when the ad closes or fails to show, and run
        // onNextAction on the next action. isInterstitialShowing is set on AppOpenManager before
        // the show call.
        if (homeInterstitialAd?.isReady() == true) {
            Log.i(logTag, "isInterHomeReady: ")
            AppOpenManager.getInstance().isInterstitialShowing = true
            AdLoader.getInstance().showInterstitialAd(
                context,
                homeInterstitialAd,
                AdListenerForwarder(K0, onNextAction, onAdClosed),
            )
        } else {
            // With no ready ad the caller's flow still continues: onAdClosed and then onNextAction
            // run at once, in that order.
            onAdClosed.invoke()
            onNextAction.invoke()
        }
        // This runs on both paths, so a missing ad starts a fresh load. If a load is already in
        // flight, the loading flag makes this call do nothing.
        preloadFirstInterstitial(context)
    }

    fun showResultInterstitial(
        context: Context,
        isInstallClick: Boolean,
        onNextAction: () -> Unit,
        onAdClosed: () -> Unit,
    ) {
        if (resultInterstitialAd?.isReady() == true) {
            Log.i(logTag, "isInterHomeReady: ")
            AppOpenManager.getInstance().isInterstitialShowing = true
            AdLoader.getInstance().showInterstitialAd(
                context,
                resultInterstitialAd,
                AdListenerForwarder(K1, onNextAction, onAdClosed),
            )
        } else {
            onAdClosed.invoke()
            onNextAction.invoke()
        }
        preloadSecondInterstitial(context, isInstallClick)
    }

    /**
     * These must match AdListenerForwarder's private K0 and K1 (0 and 1) so that the forwarder
     * treats delegate and callback as functions. The same values also tag the AdLoadCallback for
     * each slot.
     */
    private const val K0 = 0
    private const val K1 = 1
}
