package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.base.ActionTarget;
import app.ads.model.InterstitialAd2;
import app.ads.model.LoadedNativeAd;
import callback.AdCallback;

/**
 * The app's ad listener: an AdCallback that receives its errors wrapped as ActionTarget, its
 * interstitials wrapped as InterstitialAd2 and its native ads as LoadedNativeAd.
 */
public abstract class ActionListener extends AdCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Wraps the error and passes it to the ActionTarget overload, so subclasses override only
        // that one.
        onAdFailedToLoad(new ActionTarget(loadAdError));
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        onAdFailedToShow(new ActionTarget(adError));
    }

    /**
     * A null ad is a load the loader skipped (purchased app, click cap), so it counts as failed.
     */
    @Override
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
        if (interstitialAd != null) {
            onInterstitialLoaded(new InterstitialAd2(interstitialAd));
        } else {
            // The ActionTarget holds a null error, so its getMessage gives an empty string.
            onAdFailedToLoad(new ActionTarget(null));
        }
    }

    /**
     * The empty defaults let subclasses override only the events they need. A LoadAdError passed
     * in arrives here wrapped.
     */
    public void onAdFailedToLoad(ActionTarget error) {
    }

    public void onAdFailedToShow(ActionTarget error) {
    }

    public void onInterstitialLoaded(InterstitialAd2 interstitialAd) {
    }

    /**
     * A native ad of a single unit, or of the second unit of a two-unit config, was loaded.
     */
    public void onNativeAdLoaded(LoadedNativeAd nativeAd) {
    }

    /**
     * A native ad of the first (priority) unit of a two-unit config was loaded.
     */
    public void onPriorityNativeAdLoaded(LoadedNativeAd nativeAd) {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdLeftApplication() {
    }
}
