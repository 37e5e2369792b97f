/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
 * only the type the app passes on. Offline no native ad is ever filled, so none is ever made.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
