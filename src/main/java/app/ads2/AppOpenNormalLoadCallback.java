/*
 * Loads the normal app-open unit in the same way as the high floor callback. Success stores the
 * ad, its load time and a paid-event listener in AppOpenManager. Failure only clears the loading
 * flag and logs, with no further fallback.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenNormalLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
    public final AppOpenManager owner;

    public AppOpenNormalLoadCallback(AppOpenManager owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        super.onAdFailedToLoad(loadAdError);
        // The flag is cleared on both outcomes, so after this failure the high floor failure path
        // may start a normal load again.
        this.owner.isLoadingNormalAd = false;
        Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd)
    {
        AppOpenAd ad = (AppOpenAd) appOpenAd;
        super.onAdLoaded(ad);
        AppOpenManager owner = this.owner;
        owner.isLoadingNormalAd = false;
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume Normal ");
        ad.setOnPaidEventListener(new events.PaidEventListener(6, this, ad));
        // Replaces any ad already held in normalAd.
        owner.normalAd = ad;
        owner.normalAdLoadTime = new Date().getTime();
    }
}
