package events;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Logs the revenue an app-open ad reports: kind 5 the high-floor resume ad, 6 the normal resume ad,
 * 7 the splash ad; owner is the load callback or activity and ad the ad that was paid for.
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final int kind;
    public final Object owner;
    public final Object ad;

    public PaidEventListener(int kind, Object owner, Object ad) {
        this.kind = kind;
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Logged under the AppOpenManager tag; the kind tells the three ads apart.
        Log.d("AppOpenManager", "onPaidEvent kind " + kind);
    }
}
