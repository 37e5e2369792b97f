/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
 * the result of MobileAds.initialize. Offline no mediation adapter starts, so the map it gives
 * is empty.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
