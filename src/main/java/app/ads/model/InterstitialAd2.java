package app.ads.model;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * A loaded interstitial as the app keeps it in its slots. An interstitial can be shown once, so
 * it is ready until show is called.
 */
public final class InterstitialAd2 {
    public final InterstitialAd interstitialAd;
    private boolean shown;

    public InterstitialAd2(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public boolean isReady() {
        // Stays false after show even if showing failed, so a given ad is never shown twice.
        return interstitialAd != null && !shown;
    }

    public void show(Activity activity) {
        // Set before the SDK call, so any check made during show already sees the ad as shown.
        shown = true;
        interstitialAd.show(activity);
    }
}
