/*
 * Shows an AdSplashManager splash interstitial from a posted Runnable. Mode 0 and the default mode
 * first require the activity to be at least RESUMED. If it is, they show the loaded interstitial,
 * normal or priority, or, when none is loaded, dismiss the loading dialog and advance the
 * listener. If it is not, they dismiss the dialog and report a show failure. Mode 1 is a retry
 * that prefers the priority ad over the normal one and acts only while no loading splash is in
 * progress.
 */
package app.ads2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;


import com.google.android.gms.ads.AdError;

import androidx.appcompat.app.AppCompatActivity;
import callback.AdCallback;

// Mode 0 shows the normal splash interstitial, mode 1 retries after a background failure,
// any other mode shows the priority splash interstitial.
public final class ShowAdTask implements Runnable
{
    /**
     * Holds the shared splash state read and written here: both interstitials, the loading dialog,
     * nativeLoadFlag and showLoadingSplash.
     */
    public final AdSplashManager manager;
    public final AppCompatActivity activity;
    /**
     * The resumed branches check this for null before use.
     */
    public final AdCallback listener;
    public final int mode;

    public ShowAdTask(AdSplashManager manager, AppCompatActivity activity, AdCallback listener, int mode)
    {
        this.mode = mode;
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        int mode = this.mode;
        AdCallback listener = this.listener;
        AdSplashManager manager = this.manager;
        switch (mode)
        {
            case 0:
                manager.getClass();
                // A full-screen ad needs a resumed activity; below RESUMED the attempt goes to the
                // background failure branch.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                {
                    // With nativeLoadFlag set, the listener moves on right away while the dialog
                    // stays up another 1500 ms, until DismissDialogTask in mode 0 runs.
                    if (manager.nativeLoadFlag && listener != null)
                    {
                        listener.onNextAction();
                        new Handler().postDelayed(new DismissDialogTask(manager, activity, 0), 1500L);
                    }
                    if (manager.splashInterstitial != null)
                    {
                        Log.i("AzAdmob", "start show InterstitialAd " + activity.getLifecycle().getCurrentState().name() + "/" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                        // showLoadingSplash is cleared right after show is called, not when the ad
                        // closes.
                        manager.splashInterstitial.show(activity);
                        manager.showLoadingSplash = false;
                    }
                    else if (listener != null)
                    {
                        // The dialog is dismissed inside a try block, so a failing dismiss is
                        // printed and the listener is still advanced.
                        Dialog dialog = manager.loadingDialog;
                        if (dialog != null)
                        {
                            try
                            {
                                dialog.dismiss();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        // With nativeLoadFlag set, the listener has already moved on above.
                        if (!manager.nativeLoadFlag)
                        {
                            listener.onNextAction();
                        }
                        manager.showLoadingSplash = false;
                    }
                }
                else
                {
                    // The dialog is dismissed only if it is showing and the activity is alive,
                    // because this branch can run while the app is in the background.
                    Dialog dialog = manager.loadingDialog;
                    if (dialog != null && dialog.isShowing() && !activity.isDestroyed())
                    {
                        try
                        {
                            manager.loadingDialog.dismiss();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    manager.showLoadingSplash = false;
                    Log.e("AzAdmob", "onShowSplash:   show fail in background after show loading ad");
                    // A new AdError with code 0 is built here because the SDK raised none; the
                    // listener learns of the failure through onAdFailedToShow.
                    listener.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AzAds"));
                }
                return;
            case 1:
                // The retry runs only when no loading splash is active, and the priority ad is
                // chosen when both are loaded. Example: showLoadingSplash false,
                // priorityInterstitial null and splashInterstitial loaded leads to the normal
                // show; showLoadingSplash true does nothing.
                boolean showLoadingSplash = manager.showLoadingSplash;
                if (!showLoadingSplash && manager.priorityInterstitial != null)
                {
                    Log.i("AzAdmob", "show ad splash hf when show fail in background");
                    // The retry acts on the instance returned by AdSplashManager.getInstance(),
                    // not on the captured manager field.
                    AdSplashManager.getInstance().showSplashAdPriority(activity, listener);
                }
                else if (!showLoadingSplash && manager.splashInterstitial != null)
                {
                    Log.i("AzAdmob", "show ad splash normal when show fail in background");
                    AdSplashManager.getInstance().showSplashAd(activity, listener);
                }
                return;
            // Repeats mode 0's steps for priorityInterstitial and posts DismissDialogTask in mode
            // 1.
            default:
                manager.getClass();
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                {
                    if (manager.nativeLoadFlag && listener != null)
                    {
                        listener.onNextAction();
                        new Handler().postDelayed(new DismissDialogTask(manager, activity, 1), 1500L);
                    }
                    if (manager.priorityInterstitial != null)
                    {
                        Log.i("AzAdmob", "start show InterstitialAd " + activity.getLifecycle().getCurrentState().name() + "/" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                        manager.priorityInterstitial.show(activity);
                        manager.showLoadingSplash = false;
                    }
                    else if (listener != null)
                    {
                        Dialog dialog = manager.loadingDialog;
                        if (dialog != null)
                        {
                            try
                            {
                                dialog.dismiss();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        // Skipped when nativeLoadFlag is set, because the listener was already
                        // advanced before the show attempt.
                        if (!manager.nativeLoadFlag)
                        {
                            listener.onNextAction();
                        }
                        manager.showLoadingSplash = false;
                    }
                }
                else
                {
                    Dialog dialog = manager.loadingDialog;
                    if (dialog != null && dialog.isShowing() && !activity.isDestroyed())
                    {
                        try
                        {
                            manager.loadingDialog.dismiss();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    manager.showLoadingSplash = false;
                    Log.e("AzAdmob", "onShowSplash:   show fail in background after show loading ad");
                    // The same background failure is reported as in mode 0, with the dialog
                    // dismissed and the flag cleared first.
                    listener.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AzAds"));
                }
        }
    }
}
