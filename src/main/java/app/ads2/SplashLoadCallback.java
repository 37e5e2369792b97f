package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callback.AdCallback;
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

/**
 * Receives the load of the priority splash interstitial (kind 1). A load that ends after the
 * timeout task ran is ignored; otherwise a failed or skipped load moves the splash on at once, and
 * a loaded ad is reported ready if the minimum delay has already passed.
 */
public final class SplashLoadCallback extends AdCallback
{
    public final int kind;
    public final AdSplashManager manager;
    public final SplashActivity activity;
    public final AdCallback callback;

    public SplashLoadCallback(int kind, AdSplashManager manager, SplashActivity activity, AdCallback callback)
    {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    private void cancelTimeout()
    {
        // Either may be null when no timeout was armed; then there is nothing to cancel.
        if (manager.priorityHandler != null && manager.priorityTimeoutTask != null)
        {
            manager.priorityHandler.removeCallbacks(manager.priorityTimeoutTask);
        }
    }

    @Override
    public final void onInterstitialLoad(InterstitialAd interstitialAd)
    {
        // Checked first, so a late result neither fills the slot nor calls the callback a second
        // time.
        if (manager.priorityShownFlag) return;
        // Stored even when null, which clears the slot for a skipped load.
        manager.priorityInterstitial = interstitialAd;
        if (interstitialAd == null)
        {
            cancelTimeout();
            manager.showLoadingSplash = false;
            callback.onNextAction();
        }
        else if (manager.interstitialLoadFlag)
        {
            // Without interstitialLoadFlag, the ad waits in the slot and the timeout stays armed.
            cancelTimeout();
            callback.onAdSplashReady();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        // Logged before the flag check, so late failures are logged too.
        Log.e("AzAdmob", "loadSplashInterstitialAdsPriority: load fail " + (loadAdError == null ? "" : loadAdError.getMessage()));
        if (manager.priorityShownFlag) return;
        // A failure ends the wait at once: the timeout is cancelled and the loading flag cleared
        // before the caller moves on.
        cancelTimeout();
        manager.showLoadingSplash = false;
        callback.onAdFailedToLoad(loadAdError);
        callback.onNextAction();
    }
}
