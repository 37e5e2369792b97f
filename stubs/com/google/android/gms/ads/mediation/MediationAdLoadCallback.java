/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
 * only the type named by the mediation adapter copied into mediation/appopen. Nothing calls it.
 */
package com.google.android.gms.ads.mediation;

/**
 * Empty here; the SDK's interface declares onSuccess and onFailure.
 */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
}
