/*
 * Passes interstitial events from AdSplashManager to the ActionListener held by a SplashAdLoader
 * and wraps SDK errors in ActionTarget. SplashAdLoader creates mode 0 in onNextAction for the
 * normal splash flow and mode 1 in onAdSplashReady for a priority show. Clicks, closes, shows and
 * next actions reach the listener the same way in both modes. Only mode 0 passes on load failures
 * and splash readiness. Mode 1 also clears showLoadingSplash when a show fails.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import base.ActivityHost;
import callback.AdCallback;
import model.ActionTarget;

public final class InterstitialCallbackWrapper extends AdCallback
{
    /**
     * The loader whose adCallback receives events and whose owner field is the AdSplashManager.
     */
    public final SplashAdLoader owner;
    public final int mode;

    public InterstitialCallbackWrapper(SplashAdLoader splashAdLoader, int i)
    {
        this.mode = i;
        this.owner = splashAdLoader;
    }

    @Override
    public final void onAdClicked()
    {
        int mode = this.mode;
        SplashAdLoader owner = this.owner;
        switch (mode)
        {
            case 0:
                owner.adCallback.onAdClicked();
                return;
            default:
                owner.adCallback.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed()
    {
        int mode = this.mode;
        SplashAdLoader owner = this.owner;
        switch (mode)
        {
            case 0:
                owner.adCallback.onAdClosed();
                return;
            default:
                owner.adCallback.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        switch (this.mode)
        {
            case 0:
                // Load failures are passed on only in mode 0; in mode 1 they are dropped.
                this.owner.adCallback.onAdFailedToLoad(new ActionTarget(loadAdError));
            default:
        }
    }

    @Override
    public final void onAdFailedToShow(AdError actionTarget)
    {
        int mode = this.mode;
        SplashAdLoader owner = this.owner;
        switch (mode)
        {
            case 0:
                owner.adCallback.onAdFailedToShow(new ActionTarget(actionTarget));
                return;
            default:
                // Clearing showLoadingSplash on a failed priority show opens the retry branches of
                // ShowAdTask mode 1, which run only when that flag is false.
                owner.owner.showLoadingSplash = false;
                owner.adCallback.onAdFailedToShow(new ActionTarget(actionTarget));
        }
    }

    @Override
    public final void onAdShowed()
    {
        int mode = this.mode;
        SplashAdLoader owner = this.owner;
        switch (mode)
        {
            case 0:
                owner.adCallback.onAdShowed();
                return;
            default:
                owner.adCallback.onAdShowed();
        }
    }

    @Override
    public final void onAdSplashReady()
    {
        switch (this.mode)
        {
            case 0:
                SplashAdLoader owner = this.owner;
                // SplashAdLoader's constructor sets showAfterLoad to false, so with that loader
                // readiness always goes to onNormalAdSplashReady.
                if (owner.showAfterLoad)
                {
                    // The loader's context is cast to ActivityHost, and later events come back
                    // through an AdCallbackWrapper in mode 0, which sends them straight to the
                    // same listener.
                    owner.owner.showSplashAd((ActivityHost) owner.context, new AdCallbackWrapper(this, 0));
                }
                else
                {
                    owner.adCallback.onNormalAdSplashReady();
                }
            default:
        }
    }

    @Override
    public final void onNextAction()
    {
        int mode = this.mode;
        SplashAdLoader owner = this.owner;
        switch (mode)
        {
            case 0:
                owner.adCallback.onNextAction();
                return;
            default:
                owner.adCallback.onNextAction();
        }
    }
}
