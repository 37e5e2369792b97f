/*
 * Dismisses AdSplashManager's loading dialog when run; ShowAdTask posts it 1500 ms after advancing
 * the listener. Both modes run identical steps.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

public final class DismissDialogTask implements Runnable
{
    public final AdSplashManager manager;
    public final AppCompatActivity activity;
    public final int mode;

    public DismissDialogTask(AdSplashManager manager, AppCompatActivity activity, int i)
    {
        this.mode = i;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        int mode = this.mode;
        Activity activity = this.activity;
        AdSplashManager manager = this.manager;
        switch (mode)
        {
            case 0:
                Dialog dialog = manager.loadingDialog;
                // The dialog must exist, still be showing and belong to a live activity; otherwise
                // the run does nothing, so a late run after the screen is gone touches no window.
                if (dialog != null && dialog.isShowing() && !activity.isDestroyed())
                {
                    try
                    {
                        // A failing dismiss is printed and not rethrown, so the posted task never
                        // crashes the main thread loop.
                        manager.loadingDialog.dismiss();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                Dialog dialog1 = manager.loadingDialog;
                if (dialog1 != null && dialog1.isShowing() && !activity.isDestroyed())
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
        }
    }
}
