/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
 * the banner and native ad listener. Offline AdView.loadAd and AdLoader.loadAd always answer
 * onAdFailedToLoad (no fill); onAdLoaded, onAdClicked and onAdImpression are never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
