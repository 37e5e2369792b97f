/*
 * Runnable posted in the splash app-open flow. Mode 0 runs when loading takes too long: it
 * advances the target and clears the static isShowingAd. The other mode is posted by
 * SplashAppOpenLoadCallback after a successful load and reports readiness.
 */
package app.ads2;

import android.util.Log;

import callback.AdCallback;

// Mode 0 handles the splash load timeout; any other mode reports the splash ad as ready.
public final class SplashTimeoutTask implements Runnable
{
    public final AdCallback target;
    public final int mode;

    public SplashTimeoutTask(AdCallback target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run()
    {
        int mode = this.mode;
        AdCallback target = this.target;
        switch (mode)
        {
            case 0:
                Log.d("AppOpenManager", "getAdSplash time out");
                // The target moves on first, and then the flag is cleared so that no app-open ad
                // counts as showing.
                target.onNextAction();
                AppOpenManager.isShowingAd = false;
                return;
            default:
                target.onAdSplashReady();
                return;
        }
    }
}
