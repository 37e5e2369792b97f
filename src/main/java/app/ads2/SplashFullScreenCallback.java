/*
 * Passes the full-screen events of the splash app-open ad on to an AdCallback and keeps
 * AppOpenManager's shared state in step. Showing sets the static isShowingAd. Dismissal reports
 * the close, empties both splash slots, clears the flag and advances the listener. A failed show
 * reports the error, clears the flag and advances. After either dismissal or failure, a
 * DelayedAction is posted 300 ms later on the main looper.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import callback.AdCallback;
import tasks.DelayedAction;
import utils.AdUtils;

public final class SplashFullScreenCallback extends FullScreenContentCallback
{
    public final AppOpenManager owner;
    public final AdCallback listener;
    public final Activity activity;

    public SplashFullScreenCallback(AppOpenManager owner, AdCallback listener, Activity activity)
    {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked()
    {
        super.onAdClicked();
        AppOpenManager owner = this.owner;
        owner.getClass();
        String splashAdUnitId = owner.splashAdUnitId;
        // The click is logged against the splash ad unit before the listener is told.
        AdUtils.logAdClick(this.activity, splashAdUnitId);
        this.listener.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        AdCallback listener = this.listener;
        listener.onAdClosed();
        AppOpenManager owner = this.owner;
        // Both splash slots are emptied, so no shown ad object stays cached in the manager.
        owner.splashHfAd = null;
        owner.splashAd = null;
        AppOpenManager.isShowingAd = false;
        // The listener receives onAdClosed before onNextAction, so it sees the close before it
        // moves on.
        listener.onNextAction();
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(owner, 16), 300L);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent splash: " + adError.getMessage());
        AdCallback listener = this.listener;
        // The splash slots are left as they are here; only the flag is reset before the listener
        // advances.
        listener.onAdFailedToShow(adError);
        AppOpenManager.isShowingAd = false;
        listener.onNextAction();
        AppOpenManager owner = this.owner;
        owner.getClass();
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(owner, 16), 300L);
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
        Log.d("AppOpenManager", "onAdShowedFullScreenContent splash: ");
        this.listener.onAdShowed();
        // The flag is raised after the listener is told the ad is shown.
        AppOpenManager.isShowingAd = true;
    }
}
