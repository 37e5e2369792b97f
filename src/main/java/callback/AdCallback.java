package callback;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Receives the events of one ad load or show. Every event is optional; onNextAction is where the
 * caller moves on, whatever happened to the ad.
 */
public abstract class AdCallback {
    /**
     * Every body is empty, so a subclass that overrides nothing ignores every event, onNextAction
     * included.
     */
    public void onNextAction() {
    }

    public void onAdSplashReady() {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onBannerLoaded(ViewGroup adView) {
    }
}
