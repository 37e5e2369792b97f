/*
 * Handles the load result of the splash app-open ad and removes the pending timeout task on either
 * outcome. On failure it advances the listener and then reports the error. On success it stores
 * the ad as AppOpenManager.splashAd, attaches a paid-event listener and posts SplashTimeoutTask in
 * its ready mode. That post reports readiness no sooner than minDisplayTime after startTime.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import callback.AdCallback;

public final class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
    public final AppOpenManager owner;
    public final AdCallback listener;
    public final Handler handler;
    public final Runnable timeoutTask;
    public final Activity activity;
    /**
     * Must be a System.currentTimeMillis value, because the elapsed time is measured on that
     * clock.
     */
    public final long startTime;
    public final long minDisplayTime;

    public SplashAppOpenLoadCallback(AppOpenManager owner, AdCallback listener, Handler handler, SplashTimeoutTask splashTimeoutTask, SplashActivity activity, long startTime, long minDisplayTime)
    {
        this.owner = owner;
        this.listener = listener;
        this.handler = handler;
        this.timeoutTask = splashTimeoutTask;
        this.activity = activity;
        this.startTime = startTime;
        this.minDisplayTime = minDisplayTime;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        super.onAdFailedToLoad(loadAdError);
        Log.d("AppOpenManager", "onAdFailedToLoad: splash: " + loadAdError.getMessage());
        AdCallback listener = this.listener;
        // onNextAction comes before the error report, so the listener moves on before it receives
        // the cause.
        listener.onNextAction();
        listener.onAdFailedToLoad(loadAdError);
        // Removing the pending timeout task keeps it from also running after a result has arrived.
        this.handler.removeCallbacks(this.timeoutTask);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd)
    {
        AppOpenAd ad = (AppOpenAd) appOpenAd;
        super.onAdLoaded(ad);
        Log.d("AppOpenManager", "onAdLoaded: splash");
        this.handler.removeCallbacks(this.timeoutTask);
        this.owner.splashAd = ad;
        ad.setOnPaidEventListener(new events.PaidEventListener(7, this, this.activity));
        // Keep the splash on screen for at least the minimum display time.
        long elapsed = System.currentTimeMillis() - this.startTime;
        // Example: with minDisplayTime 3000 and an elapsed 1200, the delay is 1800 ms; with an
        // elapsed 3500, the delay is 0 and readiness is posted to the main looper at once.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashTimeoutTask(this.listener, 1), elapsed >= this.minDisplayTime ? 0L : this.minDisplayTime - elapsed);
    }
}
