package app.ads

import android.content.Context
import android.util.Log
import android.view.View
import app.ads.base.ActionListener
import app.ads.base.AdCallbackHolder
import app.ads.base.AdLoader
import app.ads.controller.ControllerClickListener
import app.ads.controller.NativeAdFragmentController
import app.ads.error.ActionTarget
import app.ads.model.InterstitialAd2
import app.ads.model.ItemTarget
import app.databinding.FragmentBinding
import app.helpers.AnalyticsLogger
import app.nativead.NativeAdHelper
import app.nativead.NativeAdLoadTask
import app.prefs.AdConfig
import app.queue.NativeAdItem
import app.queue.NativeAdQueue
import app.queue.QueueCompleteEvent
import app.tracking.EventTrackerHolder
import app.utils.AdUtils
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.permission.PermissionFragment
import norririx.vn.melbenex.presentation.screen.recovered.RecoveredFragment

/**
 * One listener class serves several unrelated owners; kind picks both the cast applied to target
 * and which callbacks react. Callbacks with no branch for the current kind do nothing.
 */
class AdEventRelay(
    val target: Any,
    val kind: Int,
) : ActionListener() {

    override fun onAdClicked() {
        when (kind) {
            K5 -> {
                Log.d("AzAds", "onAdClicked: loadNativePriorityAlternate normal")
                (target as AdCallbackHolder).outer.onAdClicked()
            }

            K6 -> {
                Log.d("AzAds", "onAdClicked: loadNativePriorityAlternateNew normal")
                (target as AdCallbackHolder).outer.onAdClicked()
            }
        }
    }

    override fun onAdFailedToLoad(error: ActionTarget) {
        when (kind) {
            K0 -> {
                // When the next interstitial fails and the config still allows it, a new load
                // starts right away. Returning early skips clearing the loading flag here, since
                // preloadNextInterstitial returns at once while that flag is still set.
                if (AdManager.config.adConfig.isAdEnabled()) {
                    val adConfig = AdManager.config.adConfig
                    if (adConfig.isAdEnabled() && AdUtils.getBoolean(
                            adConfig,
                            AdConfig.INTER_NEXT,
                            true
                        )
                    ) {
                        AdManager.preloadNextInterstitial(target as Context)
                        return
                    }
                }
                // Clearing the flag lets a later preloadNextInterstitial call try again.
                AdManager.isNextInterstitialLoading = false
            }

            K2 -> (target as NativeAdFragmentController).onNativeAdFailed()
            K4 -> {
                EventTrackerHolder.tracker.log()
                (target as RecoveredFragment).isAdLoading = false
            }

            K5 -> {
                Log.e("AzAds", "onAdFailedToLoad: loadNativePriorityAlternate normal - ${error.getMessage()}")
                (target as AdCallbackHolder).outer.onAdFailedToLoad(error)
            }

            K6 -> {
                Log.e(
                    "AzAds",
                    "onAdFailedToLoad: loadNativePriorityAlternateNew normal - ${error.getMessage()}"
                )
                (target as AdCallbackHolder).outer.onAdFailedToLoad(error)
            }

            K7 -> {
                AdLoader.getInstance().isShowMessageTester()
                val helper = target as NativeAdHelper
                Log.v("NativeAdHelper", "onAdFailedToLoad : ${helper.adPlacement.name}")
                // An inactive helper only records the event; it never stores an ad or starts a
                // reload.
                if (helper.isActive.get()) {
                    // No ad on hand: start a new load in the owner's lifecycle scope
                    if (helper.currentNativeAd == null) {
                        AdUtils.launch(
                            com.bumptech.glide.c_2.z(helper.lifecycleOwner),
                            null,
                            0,
                            NativeAdLoadTask(helper, null),
                            3
                        )
                    }
                    helper.handleActiveEvent("onAdFailedToLoad")
                } else {
                    helper.handleInactiveEvent("onAdFailedToLoad")
                }
            }

            K8 -> {
                val queue = target as NativeAdQueue
                // The bound check runs before the increment, so once loadedCount passes
                // expectedCount later failures stop counting. Completion fires only on the exact
                // step that reaches expectedCount.
                if (queue.loadedCount.get() <= queue.expectedCount.get() &&
                    queue.loadedCount.incrementAndGet() == queue.expectedCount.get()
                ) {
                    queue.onEvent(QueueCompleteEvent)
                    queue.isLoading.set(false)
                }
            }
        }
    }

    override fun onAdFailedToShow(error: ActionTarget) {
        when (kind) {
            K2 -> (target as NativeAdFragmentController).onNativeAdFailed()
            K4 -> {
                EventTrackerHolder.tracker.log()
                (target as RecoveredFragment).isAdLoading = false
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            K2 -> {
                val controller = target as NativeAdFragmentController
                controller.isAdImpressed = true
                (controller.binding!! as FragmentBinding).adContainer.findViewById<View>(R.id.shimmer_view)
                    ?.setOnClickListener(ControllerClickListener(controller, 1))
            }

            K3 -> {
                val fragment = target as PermissionFragment
                Log.i(fragment.logTag, "onAdImpression: ")
                AnalyticsLogger.logEvent("on_native_permission_impression")
            }

            K4 -> {
                EventTrackerHolder.tracker.log()
                (target as RecoveredFragment).isAdLoading = false
            }

            K5 -> {
                Log.d("AzAds", "onAdImpression: loadNativePriorityAlternate normal")
                (target as AdCallbackHolder).outer.onAdImpression()
            }

            K6 -> {
                Log.d("AzAds", "onAdImpression: loadNativePriorityAlternateNew normal")
                (target as AdCallbackHolder).outer.onAdImpression()
            }

            K7 -> Log.v("NativeAdHelper", "onAdImpression : ${(target as NativeAdHelper).adPlacement.name}")
        }
    }

    override fun onInterstitialLoaded(ad: InterstitialAd2) {
        when (kind) {
            K0 -> {
                // Storing the ad before clearing the flag means preloadNextInterstitial sees a
                // ready ad and does not start a duplicate load.
                AdManager.nextInterstitialAd = ad
                AdManager.isNextInterstitialLoading = false
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: ItemTarget) {
        when (kind) {
            K5 -> {
                Log.d("AzAds", "onNativeAdLoaded: loadNativePriorityAlternate normal")
                (target as AdCallbackHolder).outer.onNativeAdLoaded(nativeAd)
            }

            K6 -> {
                Log.d("AzAds", "onNativeAdLoaded: loadNativePriorityAlternateNew normal")
                (target as AdCallbackHolder).outer.onNativeAdLoaded(nativeAd)
            }

            K7 -> {
                val helper = target as NativeAdHelper
                // An ad that arrives while the helper is inactive is not stored.
                if (helper.isActive.get()) {
                    NativeAdHelper.setNativeAd(helper, nativeAd)
                    helper.handleActiveEvent("onNativeAdLoaded")
                } else {
                    helper.handleInactiveEvent("onNativeAdLoaded")
                }
            }

            K8 -> {
                val queue = target as NativeAdQueue
                if (queue.loadedCount.get() <= queue.expectedCount.get()) {
                    // Normal loads go to the back of the deque, while priority loads are put at
                    // the front.
                    queue.ads.addLast(nativeAd)
                    queue.notifyAdsChanged()
                    queue.onEvent(NativeAdItem(nativeAd))
                    // Counting happens after the ad is added and announced, so listeners see the
                    // last item before QueueCompleteEvent.
                    if (queue.loadedCount.incrementAndGet() == queue.expectedCount.get()) {
                        queue.onEvent(QueueCompleteEvent)
                        queue.isLoading.set(false)
                    }
                }
            }
        }
    }

    override fun onPriorityNativeAdLoaded(nativeAd: ItemTarget) {
        when (kind) {
            K8 -> {
                val queue = target as NativeAdQueue
                if (queue.loadedCount.get() <= queue.expectedCount.get()) {
                    // Priority ads jump ahead of every ad already queued.
                    queue.ads.addFirst(nativeAd)
                    queue.notifyAdsChanged()
                    queue.onEvent(NativeAdItem(nativeAd))
                    if (queue.loadedCount.incrementAndGet() == queue.expectedCount.get()) {
                        queue.onEvent(QueueCompleteEvent)
                        queue.isLoading.set(false)
                    }
                }
            }
        }
    }

    override fun onNextAction() {
        when (kind) {
            // For kind K1, target must be a no-argument function, and it runs on the next action.
            K1 -> (target as Function0<*>).invoke()
        }
    }

    private companion object {
        private const val K0 = 0
        private const val K1 = 1
        private const val K2 = 2
        private const val K3 = 3
        private const val K4 = 4
        private const val K5 = 5
        private const val K6 = 6
        private const val K7 = 7
        private const val K8 = 8
    }
}
