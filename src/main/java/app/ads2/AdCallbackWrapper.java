/*
 * Relays ad events to another listener according to a mode fixed at construction. In mode 0 each
 * event skips the wrapped InterstitialCallbackWrapper's own handling and goes straight to the
 * adCallback of the SplashAdLoader that owns it. In mode 1 events are only logged. An event with
 * no case for the current mode is dropped.
 */
package app.ads2;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import callback.AdCallback;
import listeners.NormalAdListener;
import model.ActionTarget;

// Mode 0 forwards to an InterstitialCallbackWrapper's listener; mode 1 wraps a NormalAdListener.
public final class AdCallbackWrapper extends AdCallback
{
    /**
     * Cast to InterstitialCallbackWrapper in mode 0 and to NormalAdListener in mode 1, so the
     * object passed must match the mode or the event methods throw ClassCastException.
     */
    public final AdCallback target;
    public final int mode;

    public AdCallbackWrapper(AdCallback target, int i)
    {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void onAdClicked()
    {
        int mode = this.mode;
        AdCallback target = this.target;
        switch (mode)
        {
            // Reads owner.adCallback through the wrapper, so the SplashAdLoader's listener
            // receives the click even though the wrapper's own onAdClicked is not called.
            case 0:
                ((InterstitialCallbackWrapper) target).owner.adCallback.onAdClicked();
                return;
            default:
                ((NormalAdListener) target).getClass();
        }
    }

    @Override
    public final void onAdClosed()
    {
        // Only mode 0 passes on a close; in mode 1 nothing happens.
        switch (this.mode)
        {
            case 0:
                ((InterstitialCallbackWrapper) this.target).owner.adCallback.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        switch (this.mode)
        {
            case 1:
                // The error is checked for null only because its message is read for the log line.
                if (loadAdError != null)
                {
                    Log.e("AzAds", "onAdFailedToLoad: normal" + loadAdError.getMessage());
                }
                ((NormalAdListener) this.target).getClass();
            default:
        }
    }

    @Override
    public final void onAdFailedToShow(AdError actionTarget)
    {
        switch (this.mode)
        {
            // The SDK AdError is wrapped in an ActionTarget because the owner's listener takes
            // that type rather than AdError.
            case 0:
                ((InterstitialCallbackWrapper) this.target).owner.adCallback.onAdFailedToShow(new ActionTarget(actionTarget));
            default:
        }
    }

    @Override
    public final void onAdShowed()
    {
        int mode = this.mode;
        AdCallback target = this.target;
        switch (mode)
        {
            case 0:
                ((InterstitialCallbackWrapper) target).owner.adCallback.onAdShowed();
                return;
            default:
                ((NormalAdListener) target).getClass();
        }
    }

    @Override
    public final void onBannerLoaded(ViewGroup viewGroup)
    {
        switch (this.mode)
        {
            case 1:
                Log.d("AzAds", "onBannerLoaded normal: ");
                ((NormalAdListener) this.target).getClass();
            default:
        }
    }

    @Override
    public final void onNextAction()
    {
        // The next action is passed on in mode 0 only, so a mode 1 wrapper never moves its
        // listener forward.
        switch (this.mode)
        {
            case 0:
                ((InterstitialCallbackWrapper) this.target).owner.adCallback.onNextAction();
            default:
        }
    }
}
