/*
 * Stand-in for the AppLovin mediation adapter of Google Mobile Ads (com.google.ads.mediation:applovin),
 * which the registry does not serve: the app only names it as the key of its network extras
 * (AdRequest.Builder.addNetworkExtrasBundle), which offline are never sent.
 */
package com.applovin.mediation;

public final class ApplovinAdapter {
    private ApplovinAdapter() {
    }
}
