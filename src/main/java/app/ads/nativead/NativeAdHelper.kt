package app.ads.nativead

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.ActionListener
import app.ads.AdListenerForwarder
import app.ads.NativeAdPreloader
import app.ads.base.ActionTarget
import app.ads.base.AdLoader
import app.ads.model.LoadedNativeAd
import app.ads.state.AdState
import app.listeners.EventChannel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import norririx.vn.melbenex.R

/**
 * Shows one native ad of its config in the ad container: a request takes an ad preloaded for the
 * config or loads one, with the shimmer running meanwhile. When no ad comes, the shimmer stops and
 * both the shimmer and the container are hidden. The listeners added with addAdCallback hear each
 * event of the load. The ad is released when the lifecycle owner is destroyed. Used from the main
 * thread only.
 */
class NativeAdHelper(private val activity: Activity, lifecycleOwner: LifecycleOwner) {
    /**
     * Null until setConfig is called; a request before then fails with "No native ad config".
     */
    private var config: NativeAdConfig? = null
    private var adContainer: ViewGroup? = null
    private var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * The ad already in the container, so render adds each ad once. Cleared when the container
     * changes or is hidden.
     */
    private var shownAd: LoadedNativeAd? = null
    private val eventChannel = EventChannel()
    private val state = MutableStateFlow<AdState>(AdState.Empty)

    /**
     * Empty, Loading, ReadyAd or Failed.
     */
    val adState: StateFlow<AdState> = state.asStateFlow()

    /**
     * The ad held now, shown or waiting for a container.
     */
    var nativeAd: LoadedNativeAd? = null
        private set

    /**
     * Every ReadyAd and Failed state reaches the helper through here. Any failure becomes Failed,
     * whatever its cause.
     */
    private val stateListener = object : ActionListener() {
        override fun onNativeAdLoaded(nativeAd: LoadedNativeAd) = updateState(AdState.ReadyAd(nativeAd))

        override fun onPriorityNativeAdLoaded(nativeAd: LoadedNativeAd) = updateState(AdState.ReadyAd(nativeAd))

        override fun onAdFailedToLoad(error: ActionTarget) = updateState(AdState.Failed)
    }

    /**
     * Tells stateListener first, then every listener added with addAdCallback.
     */
    private val forwarder = AdListenerForwarder(2, stateListener, eventChannel)

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) release()
        })
    }

    fun setConfig(config: NativeAdConfig) {
        this.config = config
    }

    fun setAdContainer(container: ViewGroup) {
        adContainer = container
        // A new container shows nothing yet; clearing shownAd makes render put the held ad into
        // it.
        shownAd = null
        render()
    }

    fun setShimmerLayout(shimmer: ShimmerFrameLayout) {
        shimmerLayout = shimmer
        // Replaces any earlier shimmer content. Without a shimmerLayoutId, the shimmer's own
        // children are kept.
        config?.shimmerLayoutId?.let {
            shimmer.removeAllViews()
            LayoutInflater.from(activity).inflate(it, shimmer, true)
        }
        render()
    }

    fun addAdCallback(listener: ActionListener) {
        eventChannel.add(listener)
    }

    fun unregisterAllAdCallbacks() {
        eventChannel.clear()
    }

    /**
     * Asks for a new ad, as updateState(AdLoadCallbacks) does.
     */
    fun load(request: AdState.AdLoadCallbacks) = updateState(request)

    /**
     * AdLoadCallbacks asks for a new ad; ReadyAd shows the ad it holds; Empty and Failed hide the
     * container.
     */
    fun updateState(newState: AdState) {
        // A request never becomes the state itself.
        if (newState == AdState.AdLoadCallbacks) {
            request()
            return
        }
        val held = nativeAd
        // The previous ad is destroyed only when a different one replaces it; the same ad
        // delivered again is kept.
        if (newState is AdState.ReadyAd && held != null && held !== newState.nativeAd) {
            held.nativeAd.destroy()
        }
        // Empty, Loading and Failed leave nativeAd as it is, so a held ad stays until it is
        // replaced or released.
        if (newState is AdState.ReadyAd) nativeAd = newState.nativeAd
        state.value = newState
        render()
    }

    private fun request() {
        val config = config
        if (config == null) {
            forwarder.onAdFailedToLoad(ActionTarget(AdError(0, "No native ad config", "AzAds")))
            return
        }
        // A preloaded ad goes through forwarder as if it had just loaded, so the added listeners
        // hear it too.
        val preloaded = NativeAdPreloader.take(config)
        if (preloaded != null) {
            forwarder.onNativeAdLoaded(preloaded)
            return
        }
        // Loading is set before the load starts, so the shimmer runs while the load is in flight.
        updateState(AdState.Loading)
        AdLoader.getInstance().loadNativeAd(activity, config, forwarder)
    }

    fun release() {
        // The ad is destroyed before the reference is cleared; the Empty state then hides the
        // container.
        nativeAd?.nativeAd?.destroy()
        nativeAd = null
        updateState(AdState.Empty)
    }

    private fun render() {
        val shimmer = shimmerLayout
        val container = adContainer
        // Null views are skipped, so the state can change before the views are set; the view
        // setters call render again.
        when (val current = state.value) {
            AdState.Loading -> {
                container?.visibility = View.VISIBLE
                shimmer?.visibility = View.VISIBLE
                shimmer?.startShimmer()
            }

            is AdState.ReadyAd -> {
                shimmer?.stopShimmer()
                shimmer?.visibility = View.GONE
                // When the same ad is already shown, nothing is rebuilt.
                if (container != null && shownAd !== current.nativeAd) {
                    container.removeAllViews()
                    container.addView(inflate(current.nativeAd, container))
                    container.visibility = View.VISIBLE
                    shownAd = current.nativeAd
                }
            }

            else -> {
                shimmer?.stopShimmer()
                shimmer?.visibility = View.GONE
                container?.removeAllViews()
                container?.visibility = View.GONE
                shownAd = null
            }
        }
    }

    private fun inflate(target: LoadedNativeAd, container: ViewGroup): View {
        // Inflated with attach false, because render adds the view after removeAllViews.
        val view = LayoutInflater.from(activity).inflate(target.layoutId, container, false)
        // A layout whose root is not a NativeAdView is shown without binding the ad.
        if (view is NativeAdView) {
            val ad = target.nativeAd
            view.findViewById<TextView>(R.id.ad_headline)?.let {
                it.text = ad.headline
                view.setHeadlineView(it)
            }
            view.findViewById<TextView>(R.id.ad_body)?.let {
                it.text = ad.body
                view.setBodyView(it)
            }
            view.findViewById<TextView>(R.id.ad_call_to_action)?.let {
                it.text = ad.callToAction
                view.setCallToActionView(it)
            }
            // Called after the asset views are set, as the native ad API expects.
            view.setNativeAd(ad)
        }
        return view
    }
}
