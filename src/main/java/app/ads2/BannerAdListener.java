/*
 * Forwards an AdMob banner's events to an AdCallback, one listener per banner: a load passes on
 * the AdView it was built with, a failure passes the LoadAdError, and a click passes nothing.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import callback.AdCallback;

/**
 * Hands a banner's load outcome and clicks to the caller's AdCallback.
 */
public final class BannerAdListener extends AdListener
{
    public final AdSplashManager manager;
    public final AdCallback callback;
    public final AdView adView;
    public final String bannerId;
    public final int kind;

    public BannerAdListener(AdSplashManager manager, AdCallback callback, AdView adView, String bannerId, int kind)
    {
        this.manager = manager;
        this.callback = callback;
        this.adView = adView;
        this.bannerId = bannerId;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded()
    {
        // The view comes from construction, not from the event, so this listener must be set on
        // that same AdView.
        callback.onBannerLoaded(adView);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        callback.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdClicked()
    {
        callback.onAdClicked();
    }
}
