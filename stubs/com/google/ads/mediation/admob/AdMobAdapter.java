/*
 * Stand-in for the AdMob adapter class of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the app only names it as the key of its network extras
 * (AdRequest.Builder.addNetworkExtrasBundle), which offline are never sent.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
