/*
 * Turns the end of a splash interstitial's full-screen show into cleanup on AdSplashManager, then
 * the caller's next step. Dismissal and show failure both run finish before they notify the
 * callback. That way the manager's ad slot, loading flag and loading dialog are reset before
 * onNextAction lets the caller move on.
 */
package app.ads2;

import android.app.Dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import callback.AdCallback;

/**
 * Follows a shown splash interstitial: kind 0 the priority ad, kind 1 the normal one. When it
 * closes or fails to show, its slot is cleared, the loading dialog closed and the caller moves on.
 */
public final class FullScreenCallback extends FullScreenContentCallback
{
    public final AdSplashManager manager;
    public final AdCallback callback;
    public final int kind;

    public FullScreenCallback(AdSplashManager manager, AdCallback callback, int kind)
    {
        this.manager = manager;
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Kind 0 clears priorityInterstitial and any other kind clears splashInterstitial, so a later
     * check of that slot finds no ad.
     */
    private void finish()
    {
        if (kind == 0) manager.priorityInterstitial = null;
        else manager.splashInterstitial = null;
        manager.showLoadingSplash = false;
        Dialog dialog = manager.loadingDialog;
        if (dialog != null && dialog.isShowing())
        {
            // A dismiss that throws is only printed, so the callback calls after finish still run.
            try
            {
                dialog.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
        if (callback != null) callback.onAdShowed();
    }

    @Override
    public final void onAdClicked()
    {
        if (callback != null) callback.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        finish();
        // With a null callback the manager still gets its cleanup; only the notifications are
        // skipped.
        if (callback != null)
        {
            callback.onAdClosed();
            callback.onNextAction();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        finish();
        if (callback != null)
        {
            callback.onAdFailedToShow(adError);
            callback.onNextAction();
        }
    }
}
