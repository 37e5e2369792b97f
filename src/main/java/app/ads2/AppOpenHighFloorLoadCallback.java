/*
 * Handles the load result of the high floor app-open ad for AppOpenManager. On success it stores
 * the ad and its load time in the manager and attaches a paid-event listener. On failure it clears
 * the loading flag and, if no normal ad is cached or loading, starts loading the normal unit with
 * AppOpenNormalLoadCallback.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenHighFloorLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
    public final AppOpenManager owner;

    public AppOpenHighFloorLoadCallback(AppOpenManager owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        super.onAdFailedToLoad(loadAdError);
        AppOpenManager owner = this.owner;
        // The loading flag is cleared first so that an ended load does not block later fetches.
        owner.isLoadingHfAd = false;
        Log.e("AppOpenManager", "onAppOpenAdFailedToLoad HF: " + loadAdError.getMessage());
        // Fall back to the normal ad unit when the high floor ad fails.
        if (owner.normalAd == null && !owner.isLoadingNormalAd)
        {
            // The flag is set before AppOpenAd.load so that a second failure cannot start a
            // duplicate normal load while this one runs.
            owner.isLoadingNormalAd = true;
            AppOpenAd.load(owner.application, owner.adUnitId, new AdRequest.Builder().build(), new AppOpenNormalLoadCallback(owner));
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd)
    {
        AppOpenAd ad = (AppOpenAd) appOpenAd;
        super.onAdLoaded(ad);
        AppOpenManager owner = this.owner;
        owner.isLoadingHfAd = false;
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume High Floor ");
        ad.setOnPaidEventListener(new events.PaidEventListener(5, this, ad));
        owner.hfAd = ad;
        // Stores the load moment in epoch milliseconds next to the ad.
        owner.hfAdLoadTime = new Date().getTime();
    }
}
