/*
 * Starts the normal splash interstitial load when onNextAction is called, and decides where splash
 * readiness goes. The load resets the manager's splash flags. Unless AppSettings reports
 * dataChanged, it then posts two SplashDelayTask runs, sets showLoadingSplash and asks the manager
 * to load the interstitial. The run after timeoutMillis is mode 0, which shows the ad if it has
 * loaded. The run after delayMillis is mode 1, which forces a show or moves on. Later events reach
 * adCallback through an InterstitialCallbackWrapper in mode 0.
 */
package app.ads2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

import billing.AppSettings;
import app.splash.ads.SplashInterstitialLoadListener;
import base.ActivityHost;
import callback.AdCallback;
import listeners.ActionListener;

import java.util.Calendar;

public final class SplashAdLoader extends AdCallback
{
    public final String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    public final AdSplashManager owner;
    public final ActionListener adCallback;
    public final boolean showAfterLoad;
    public final Context context;
    public final long delayMillis;
    public final long timeoutMillis;

    public SplashAdLoader(AdSplashManager manager, SplashActivity splashActivity, long delayMillis, long timeoutMillis, SplashInterstitialLoadListener adCallback)
    {
        this.owner = manager;
        this.context = splashActivity;
        this.delayMillis = delayMillis;
        this.timeoutMillis = timeoutMillis;
        this.adCallback = adCallback;
        // Fixed to false, so onAdSplashReady always hands readiness to adCallback and never starts
        // a priority show.
        this.showAfterLoad = false;
    }

    @Override
    public final void onAdSplashReady()
    {
        if (this.showAfterLoad)
        {
            this.owner.showSplashAdPriority((ActivityHost) this.context, new InterstitialCallbackWrapper(this, 1));
        }
        else
        {
            this.adCallback.onAdSplashReady();
        }
    }

    @Override
    public final void onNextAction()
    {
        InterstitialCallbackWrapper wrapper = new InterstitialCallbackWrapper(this, 0);
        AdSplashManager manager = this.owner;
        // Both flags are reset before anything is posted, so the delay and timeout tasks start
        // from a known state.
        manager.splashLoadFlag = false;
        manager.splashShownFlag = false;
        Log.i("AzAdmob", "loadSplashInterstitialAds: ");
        Log.i("AzAdmob", "loadSplashInterstitalAds  start time loading:" + Calendar.getInstance().getTimeInMillis() + "    ShowLoadingSplash:" + manager.showLoadingSplash);
        // When dataChanged is set, no ad is loaded and the wrapper advances the listener at once.
        if (AppSettings.getInstance().dataChanged)
        {
            wrapper.onNextAction();
        }
        else
        {
            Context ctx = this.context;
            // This run uses SplashDelayTask mode 0: it shows the ad if it has loaded by then,
            // otherwise it sets splashLoadFlag.
            new Handler().postDelayed(new SplashDelayTask(manager, ctx, wrapper, 0), this.timeoutMillis);
            long delay = this.delayMillis;
            // A delayMillis of 0 or less schedules no mode 1 task, leaving only the mode 0 task
            // and the load callback to drive the flow.
            if (delay > 0)
            {
                // The handler and task are stored on the manager so the pending mode 1 run can be
                // reached there, for example to remove it.
                manager.timeoutHandler = new Handler();
                manager.timeoutTask = new SplashDelayTask(manager, ctx, wrapper, 1);
                manager.timeoutHandler.postDelayed(manager.timeoutTask, delay);
            }
            // Set before the load starts, so ShowAdTask mode 1 skips its retry while this load is
            // in flight.
            manager.showLoadingSplash = true;
            manager.loadInterstitial(ctx, this.adUnitId, new SplashInterstitialLoadCallback(manager, ctx, wrapper, 0));
        }
    }
}
