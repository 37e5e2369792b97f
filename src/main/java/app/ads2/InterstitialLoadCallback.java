/*
 * Adapts AdMob's interstitial load callback to an AdCallback, passing the raw InterstitialAd or
 * LoadAdError through unwrapped.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import callback.AdCallback;

/**
 * Hands the outcome of an interstitial load to the caller's AdCallback.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback
{
    public final AdCallback callback;
    public final Context context;

    public InterstitialLoadCallback(AdCallback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd)
    {
        // An ActionListener receiving this wraps the ad as InterstitialAd2; only a null ad would
        // count there as a failed load.
        callback.onInterstitialLoad(interstitialAd);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        // An ActionListener wraps this error as an ActionTarget.
        callback.onAdFailedToLoad(loadAdError);
    }
}
