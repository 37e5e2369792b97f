package ads

import adevents.BannerEvent
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import billing.AppSettings
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads an adaptive banner of adInfo's unit into the container it is given. A banner that loads is
 * put in the container; when none loads, or ads are off, the container is hidden. The banner is
 * destroyed with the lifecycle owner. Used from the main thread only.
 */
class AdsController(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val adInfo: AdInfo,
) {
    /**
     * With no replay, an event emitted while nobody collects is lost. The buffer of 8 lets emit
     * return at once while a slow collector catches up.
     */
    val events = MutableSharedFlow<BannerEvent>(extraBufferCapacity = 8)

    /**
     * The banner view in the container, or null.
     */
    var mView: ViewGroup? = null

    /**
     * The ad unit of the banner in the container; null while there is none.
     */
    val adUnitData = MutableStateFlow<String?>(null)

    private var container: ViewGroup? = null

    fun setContainer(container: ViewGroup) {
        this.container = container
    }

    /**
     * Does nothing until setContainer has been called. Each call creates a new AdView and adds
     * another destroy observer.
     */
    fun loadBanner() {
        val container = container ?: return
        // When ads are off or dataChanged is set, no AdView is created and the container is
        // hidden.
        if (!adInfo.isEnabled() || AppSettings.getInstance().dataChanged) {
            hide(container)
            return
        }
        val adView = AdView(activity)
        adView.setAdUnitId(adInfo.idAds)
        val metrics = activity.resources.displayMetrics
        // Width in dp, truncated by toInt. For example, 1080 px at density 2.75 gives 392 dp.
        adView.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
        )
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // Removes any earlier banner so the container holds only this one.
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
                adUnitData.value = adInfo.idAds
                // Runs on the lifecycle scope, so nothing is reported once the owner is destroyed.
                lifecycleOwner.lifecycleScope.launch { attachView(adView) }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                adView.destroy()
                hide(container)
            }

            override fun onAdClicked() {
                lifecycleOwner.lifecycleScope.launch { emitEvent() }
            }
        })
        // The observer keeps this adView until the owner is destroyed, then destroys it.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) adView.destroy()
        })
        val request = AdRequest.Builder()
        // An empty bannerPosition requests a normal banner. Any other value is sent as the
        // collapsible extra.
        if (adInfo.bannerPosition.isNotEmpty()) {
            request.addNetworkExtrasBundle(AdMobAdapter::class.java, bundleOf("collapsible" to adInfo.bannerPosition))
        }
        adView.loadAd(request.build())
    }

    private fun hide(container: ViewGroup) {
        container.visibility = View.GONE
        adUnitData.value = null
        lifecycleOwner.lifecycleScope.launch {
            attachView(null)
            emitState()
        }
    }
}
