/*
 * Keeps AppOpenManager's shared state in step with the full-screen events of a shown app-open ad.
 * The branches differ only in which slot they clear, hfAd or normalAd, and which ad unit a click
 * is logged against. Showing sets the static isShowingAd and empties the slot at once. Dismissal
 * clears the flag and the loading dialog. A failed show also clears them and then calls fetchAd to
 * load a new ad.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import utils.AdUtils;

// Mode 0 handles the high floor ad; any other mode handles the normal ad.
public final class AppOpenFullScreenCallback extends FullScreenContentCallback
{
    /**
     * Shared manager whose ad slots, ad unit ids, dialog and fetchAd these callbacks use.
     */
    public final AppOpenManager owner;
    /**
     * Used to log clicks and to check, before touching the dialog, whether the host has been
     * destroyed.
     */
    public final Activity activity;
    public final int mode;

    public AppOpenFullScreenCallback(AppOpenManager owner, Activity activity, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked()
    {
        int mode = this.mode;
        Activity activity = this.activity;
        AppOpenManager owner = this.owner;
        switch (mode)
        {
            case 0:
                super.onAdClicked();
                // The click is logged against the high floor unit, matching the slot this callback
                // serves.
                AdUtils.logAdClick(activity, owner.hfAdUnitId);
                return;
            default:
                super.onAdClicked();
                AdUtils.logAdClick(activity, owner.adUnitId);
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        int mode = this.mode;
        AppOpenManager owner = this.owner;
        switch (mode)
        {
            case 0:
                // Emptying the slot on dismissal means the next show needs a newly loaded ad.
                owner.hfAd = null;
                // isShowingAd is static, so this reset is seen by every AppOpenManager user, not
                // only by owner.
                AppOpenManager.isShowingAd = false;
                owner.dismissAdDialog();
                return;
            default:
                owner.normalAd = null;
                AppOpenManager.isShowingAd = false;
                owner.dismissAdDialog();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        int mode = this.mode;
        Activity activity = this.activity;
        AppOpenManager owner = this.owner;
        switch (mode)
        {
            case 0:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                owner.getClass();
                // The dialog is dismissed only while the activity still exists, because a dialog
                // whose activity is destroyed can throw when it is dismissed.
                if (!activity.isDestroyed())
                {
                    Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                    owner.dismissAdDialog();
                }
                owner.hfAd = null;
                AppOpenManager.isShowingAd = false;
                // fetchAd runs after the slot and the flag are reset, so the new load starts from
                // an empty slot.
                owner.fetchAd();
                return;
            default:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                owner.getClass();
                if (!activity.isDestroyed())
                {
                    Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                    owner.dismissAdDialog();
                }
                owner.normalAd = null;
                AppOpenManager.isShowingAd = false;
                owner.fetchAd();
                return;
        }
    }

    @Override
    public final void onAdImpression()
    {
        int mode = this.mode;
        AppOpenManager owner = this.owner;
        switch (mode)
        {
            case 0:
                super.onAdImpression();
                owner.getClass();
                return;
            default:
                super.onAdImpression();
                owner.getClass();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
        int mode = this.mode;
        AppOpenManager owner = this.owner;
        switch (mode)
        {
            case 0:
                owner.getClass();
                // The flag is raised on show and lowered only on dismissal or on a failed show.
                AppOpenManager.isShowingAd = true;
                // The slot is emptied as soon as the ad appears, not at dismissal, so the same
                // AppOpenAd object cannot be shown a second time.
                owner.hfAd = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor");
                return;
            default:
                owner.getClass();
                AppOpenManager.isShowingAd = true;
                owner.normalAd = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Normal");
                return;
        }
    }
}
