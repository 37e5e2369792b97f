/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
 * only the type named by the mediation adapter copied into mediation/appopen. Offline no
 * mediated load happens, so none is ever made.
 */
package com.google.android.gms.ads.mediation;

public final class MediationAppOpenAdConfiguration {
    private MediationAppOpenAdConfiguration() {
    }
}
