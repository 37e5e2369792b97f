/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
 * the error a failed load reports. Offline, every load in these stand-ins fails with code 3
 * (no fill) in the domain "com.google.android.gms.ads".
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * cause and responseInfo are dropped here; the SDK keeps both on the error.
     */
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
    }
}
