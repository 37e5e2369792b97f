/*
 * Runs one of the two scheduled checks of the priority splash interstitial load. The constructor
 * fixes showNow to false, so when the priority ad has loaded, both modes call onAdSplashReady on
 * the listener instead of showing the ad. Mode 0 with no ad sets interstitialLoadFlag. The other
 * mode sets priorityShownFlag and, with no ad, advances the listener and clears showLoadingSplash.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;
import callback.AdCallback;

// Mode 0 runs after the minimum delay; any other mode runs on the load timeout.
public final class SplashInterstitialDelayTask implements Runnable
{
    public final AdSplashManager manager;
    public final boolean showNow;
    public final Context context;
    public final AdCallback listener;
    public final int mode;

    public SplashInterstitialDelayTask(AdSplashManager manager, SplashActivity splashActivity, AdCallback listener, int i)
    {
        this.mode = i;
        this.manager = manager;
        this.showNow = false;
        // The SplashActivity is kept as a Context and would be cast to AppCompatActivity only on
        // the showNow path.
        this.context = splashActivity;
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        int mode = this.mode;
        Context context = this.context;
        boolean showNow = this.showNow;
        AdCallback listener = this.listener;
        AdSplashManager manager = this.manager;
        switch (mode)
        {
            case 0:
                if (manager.priorityInterstitial != null)
                {
                    Log.i("AzAdmob", "loadSplashInterstitialAdsPriority:show ad on delay ");
                    if (showNow)
                    {
                        manager.showSplashAdPriority((AppCompatActivity) context, listener);
                    }
                    else
                    {
                        listener.onAdSplashReady();
                    }
                }
                else
                {
                    Log.i("AzAdmob", "loadSplashInterstitialAdsPriority: delay validate");
                    // interstitialLoadFlag records that the delay ended before the priority ad
                    // loaded.
                    manager.interstitialLoadFlag = true;
                }
                return;
            default:
                manager.getClass();
                Log.e("AzAdmob", "loadSplashInterstitialAdsPriority: on timeout");
                // Set before the check, so the timeout is recorded whether or not the ad has
                // loaded.
                manager.priorityShownFlag = true;
                if (manager.priorityInterstitial != null)
                {
                    Log.i("AzAdmob", "loadSplashInterstitialAdsPriority:show ad on timeout ");
                    if (showNow)
                    {
                        manager.showSplashAdPriority((AppCompatActivity) context, listener);
                    }
                    else
                    {
                        listener.onAdSplashReady();
                    }
                }
                else if (listener != null)
                {
                    listener.onNextAction();
                    manager.showLoadingSplash = false;
                }
        }
    }
}
