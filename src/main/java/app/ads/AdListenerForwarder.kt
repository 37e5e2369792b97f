/*
 * Adapts ad callbacks into one of two shapes chosen by kind. For kinds 0 and 1, delegate and
 * callback are plain functions: delegate runs on the next action, callback runs when the ad closes
 * or fails to show, and the other callbacks do nothing. For kind 2, delegate is an optional
 * ActionListener that gets each callback first, and then an event describing it is sent on
 * callback, which must be an EventChannel. The casts are unchecked, so pairing a kind with the
 * wrong argument types throws ClassCastException at the first callback that casts.
 */
package app.ads

import app.ads.base.ActionTarget
import app.ads.model.InterstitialAd2
import app.ads.model.LoadedNativeAd
import app.listeners.AdEvent
import app.listeners.AdFailedEvent
import app.listeners.NativeAdEvent
import app.listeners.EventChannel

class AdListenerForwarder(
    val kind: Int,
    val delegate: Any?,
    val callback: Any,
) : ActionListener() {

    override fun onAdClicked() {
        when (kind) {
            K2 -> {
                (delegate as ActionListener?)?.onAdClicked()
                EventChannel.send(callback as EventChannel, AdEvent.CLICKED)
            }
        }
    }

    override fun onAdClosed() {
        // Every kind other than 0 and 1 takes the else branch here, in onAdFailedToShow and in
        // onNextAction. A kind outside 0..2 therefore still forwards these three events, while the
        // callbacks that check only for K2 stay silent.
        when (kind) {
            K0 -> (callback as Function0<*>).invoke()
            K1 -> (callback as Function0<*>).invoke()
            else -> {
                (delegate as ActionListener?)?.onAdClosed()
                EventChannel.send(callback as EventChannel, AdEvent.CLOSED)
            }
        }
    }

    override fun onAdFailedToLoad(error: ActionTarget) {
        when (kind) {
            K2 -> {
                (delegate as ActionListener?)?.onAdFailedToLoad(error)
                // The first AdFailedEvent argument tells the two failure paths apart: 0 here for a
                // load failure, and 1 in onAdFailedToShow for a show failure.
                EventChannel.send(callback as EventChannel, AdFailedEvent(0, error))
            }
        }
    }

    override fun onAdFailedToShow(error: ActionTarget) {
        when (kind) {
            K0 -> (callback as Function0<*>).invoke()
            K1 -> (callback as Function0<*>).invoke()
            else -> {
                (delegate as ActionListener?)?.onAdFailedToShow(error)
                EventChannel.send(callback as EventChannel, AdFailedEvent(1, error))
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            K2 -> {
                (delegate as ActionListener?)?.onAdImpression()
                EventChannel.send(callback as EventChannel, AdEvent.IMPRESSION)
            }
        }
    }

    override fun onAdOpened() {
        when (kind) {
            K2 -> {
                (delegate as ActionListener?)?.onAdOpened()
                EventChannel.send(callback as EventChannel, AdEvent.OPENED)
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            K2 -> {
                (delegate as ActionListener?)?.onAdLoaded()
                EventChannel.send(callback as EventChannel, AdEvent.LOADED)
            }
        }
    }

    override fun onInterstitialLoaded(ad: InterstitialAd2) {
        when (kind) {
            K2 -> {
                (delegate as ActionListener?)?.onInterstitialLoaded(ad)
                // The loaded ad travels with this event, so it uses the send overload that takes a
                // lambda calling onInterstitialLoaded(ad) instead of an AdEvent constant.
                EventChannel.send(callback as EventChannel) { it.onInterstitialLoaded(ad) }
            }
        }
    }

    override fun onAdShowed() {
        when (kind) {
            K2 -> {
                (delegate as ActionListener?)?.onAdShowed()
                EventChannel.send(callback as EventChannel, AdEvent.SHOWN)
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: LoadedNativeAd) {
        when (kind) {
            K2 -> {
                (delegate as ActionListener?)?.onNativeAdLoaded(nativeAd)
                // The second NativeAdEvent argument is 0 for an ordinary native load and 1 for the
                // load reported by onPriorityNativeAdLoaded.
                EventChannel.send(callback as EventChannel, NativeAdEvent(nativeAd, 0))
            }
        }
    }

    override fun onPriorityNativeAdLoaded(nativeAd: LoadedNativeAd) {
        when (kind) {
            K2 -> {
                (delegate as ActionListener?)?.onPriorityNativeAdLoaded(nativeAd)
                EventChannel.send(callback as EventChannel, NativeAdEvent(nativeAd, 1))
            }
        }
    }

    override fun onNextAction() {
        when (kind) {
            // For kinds 0 and 1 the next-action function is in delegate, not callback. This
            // matches AdManager, which passes onNextAction as delegate and onAdClosed as callback.
            K0 -> (delegate as Function0<*>).invoke()
            K1 -> (delegate as Function0<*>).invoke()
            else -> {
                (delegate as ActionListener?)?.onNextAction()
                EventChannel.send(callback as EventChannel, AdEvent.NEXT_ACTION)
            }
        }
    }

    override fun onAdLeftApplication() {
        when (kind) {
            K2 -> {
                (delegate as ActionListener?)?.onAdLeftApplication()
                EventChannel.send(callback as EventChannel, AdEvent.LEFT_APPLICATION)
            }
        }
    }

    /**
     * AdManager keeps its own K0 and K1 with the same values, because these are private. Changing
     * one set without the other breaks that pairing.
     */
    private companion object {
        private const val K0 = 0
        private const val K1 = 1
        private const val K2 = 2
    }
}
