/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
 * only the type OnPaidEventListener names. Offline no ad earns anything, so none is ever made.
 */
package com.google.android.gms.ads;

public final class AdValue {
    private AdValue() {
    }
}
