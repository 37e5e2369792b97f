/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
 * the native ad and its load listener, with the assets the app shows (headline, body, call to
 * action). Offline no native ad is ever filled, so none is ever made and the listener is never
 * called.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
