package tasks;

import android.app.Dialog;

import app.ads2.AppOpenManager;

/**
 * Posted after the splash app-open ad has closed or failed: closes the splash's loading dialog.
 */
public final class DelayedAction implements Runnable {
    public final AppOpenManager owner;
    public final int kind;

    public DelayedAction(AppOpenManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Dialog dialog = owner.splashDialog;
        // A dialog already closed, or never set, is not dismissed, only cleared.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared in every case, so the manager never keeps a closed dialog.
        owner.splashDialog = null;
    }
}
