/*
 * Runs one of the two checks that SplashAdLoader schedules for the normal splash interstitial
 * load. Mode 0 shows the ad if it has loaded and otherwise sets splashLoadFlag. The other mode
 * sets splashShownFlag, then shows a loaded ad or advances the listener and clears
 * showLoadingSplash.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import base.ActivityHost;
import callback.AdCallback;

// Mode 0 runs after the minimum delay; any other mode runs on the load timeout.
public final class SplashDelayTask implements Runnable
{
    public final AdSplashManager manager;
    /**
     * Cast to ActivityHost when the ad is shown, so it must be an activity of that type.
     */
    public final Context context;
    public final AdCallback listener;
    public final int mode;

    public SplashDelayTask(AdSplashManager manager, Context context, InterstitialCallbackWrapper wrapper, int mode)
    {
        this.mode = mode;
        this.manager = manager;
        this.context = context;
        this.listener = wrapper;
    }

    @Override
    public final void run()
    {
        int mode = this.mode;
        Context context = this.context;
        AdCallback listener = this.listener;
        AdSplashManager manager = this.manager;
        switch (mode)
        {
            case 0:
                if (manager.splashInterstitial != null)
                {
                    Log.i("AzAdmob", "loadSplashInterstitalAds:show ad on delay ");
                    manager.showSplashAd((ActivityHost) context, listener);
                }
                else
                {
                    Log.i("AzAdmob", "loadSplashInterstitalAds: delay validate");
                    // splashLoadFlag records that the delay ended before the ad arrived.
                    manager.splashLoadFlag = true;
                }
                return;
            default:
                Log.e("AzAdmob", "loadSplashInterstitalAds: on timeout");
                // Set before the check, so the timeout is recorded whether or not an ad has
                // loaded.
                manager.splashShownFlag = true;
                if (manager.splashInterstitial != null)
                {
                    Log.i("AzAdmob", "loadSplashInterstitalAds:show ad on timeout ");
                    manager.showSplashAd((ActivityHost) context, listener);
                }
                else if (listener != null)
                {
                    listener.onNextAction();
                    manager.showLoadingSplash = false;
                }
        }
    }
}
