package app.ads

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.base.ActionTarget
import app.ads.base.AdLoader
import app.ads.model.LoadedNativeAd
import app.ads.nativead.NativeAdConfig
import app.ads.nativead.NativeAdHelper
import app.ads.state.AdState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Native ads loaded ahead of the screen that shows them. Each pair of ad unit and layout has one
 * cache slot: the ads loaded for it, which a NativeAdHelper with the same first unit and layout
 * takes, and the slot's state.
 * Used from the main thread only.
 */
object NativeAdPreloader {
    /**
     * ads is first in, first out. loading counts loads started and not yet ended; each load's
     * listener decrements it exactly once.
     */
    private class Slot {
        val ads = ArrayDeque<LoadedNativeAd>()
        var loading = 0
        val state = MutableStateFlow<AdState>(AdState.Empty)
    }

    /**
     * Slots are never removed: there is one for each pair ever asked for.
     */
    private val slots = HashMap<Pair<String, Int>, Slot>()

    /**
     * Creates an empty slot on first use, so getState can be collected before any preload.
     */
    private fun slot(adUnitId: String, layoutId: Int) = slots.getOrPut(adUnitId to layoutId) { Slot() }

    /**
     * Empty, Loading, ReadyAd (the oldest ad held) or Failed (every load ended without an ad).
     */
    fun getState(adUnitId: String, layoutId: Int): StateFlow<AdState> = slot(adUnitId, layoutId).state

    /**
     * A NativeAdHelper for a two-unit config; the shimmer layout, if given, is put in the shimmer
     * view while the ad loads.
     */
    fun createHelper(
        activity: Activity,
        adUnitId: String,
        enabled: Boolean,
        layoutId: Int,
        secondaryId: String?,
        secondaryEnabled: Boolean,
        lifecycleOwner: LifecycleOwner,
        shimmerLayoutId: Int?,
    ): NativeAdHelper = NativeAdHelper(activity, lifecycleOwner).apply {
        setConfig(NativeAdConfig(adUnitId, enabled, layoutId, secondaryId, secondaryEnabled, shimmerLayoutId))
    }

    /**
     * Preloads count ads, each from the first unit or, when it has none, the second, into the
     * first unit's slot.
     */
    fun preloadPriority(
        context: Context,
        adUnitId: String,
        secondaryId: String,
        layoutId: Int,
        enabled: Boolean,
        secondaryEnabled: Boolean,
        count: Int,
    ) = preload(context, NativeAdConfig(adUnitId, enabled, layoutId, secondaryId, secondaryEnabled), count)

    /**
     * A one-unit config with no second unit and no shimmer.
     */
    fun preload(context: Context, adUnitId: String, layoutId: Int, enabled: Boolean, count: Int) =
        preload(context, NativeAdConfig(adUnitId, enabled, layoutId), count)

    /**
     * Starts as many loads as the slot lacks to hold count ads, counting the loads in flight.
     */
    fun preload(context: Context, config: NativeAdConfig, count: Int) {
        val slot = slot(config.adUnitId, config.layoutId)
        // When count is already met, the repeat count is zero or negative and nothing starts. For
        // example, count 3 with 1 held and 1 in flight starts 1 load.
        repeat(count - slot.ads.size - slot.loading) {
            slot.loading++
            if (slot.ads.isEmpty()) slot.state.value = AdState.Loading
            AdLoader.getInstance().loadNativeAd(context, config, object : ActionListener() {
                override fun onNativeAdLoaded(nativeAd: LoadedNativeAd) {
                    slot.loading--
                    slot.ads.addLast(nativeAd)
                    // The state points at the oldest ad, not the one just added.
                    slot.state.value = AdState.ReadyAd(slot.ads.first())
                }

                // A priority ad fills the same slot as a second-unit ad.
                override fun onPriorityNativeAdLoaded(nativeAd: LoadedNativeAd) = onNativeAdLoaded(nativeAd)

                override fun onAdFailedToLoad(error: ActionTarget) {
                    // Failed is set only when nothing is held and no load is still in flight; an
                    // earlier failure leaves Loading.
                    slot.loading--
                    if (slot.loading == 0 && slot.ads.isEmpty()) slot.state.value = AdState.Failed
                }
            })
        }
    }

    /**
     * How many ads the slot of adUnitId and layoutId holds.
     */
    fun count(adUnitId: String, layoutId: Int): Int = slots[adUnitId to layoutId]?.ads?.size ?: 0

    /**
     * Takes the oldest ad preloaded for config's first unit and layout, or null.
     */
    fun take(config: NativeAdConfig): LoadedNativeAd? {
        // Reads slots directly instead of calling slot(), so take creates no slot.
        val slot = slots[config.adUnitId to config.layoutId] ?: return null
        val nativeAd = slot.ads.removeFirstOrNull() ?: return null
        // After a take, the state is the next ad, or Loading if loads are still in flight,
        // otherwise Empty.
        slot.state.value = slot.ads.firstOrNull()?.let { AdState.ReadyAd(it) }
            ?: if (slot.loading > 0) AdState.Loading else AdState.Empty
        return nativeAd
    }
}
