package billing;

import android.view.View;

/** SubscriptionDialog's buttons: kind 0 buy, kind 1 close. */
public final class DialogClickListener implements View.OnClickListener {

    public final SubscriptionDialog dialog;
    /**
     * Kept for the caller; onClick treats both kinds the same.
     */
    public final int kind;

    public DialogClickListener(SubscriptionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dev sheet grants nothing (a purchase is recorded only from Play's answers), so
        // both buttons close it.
        this.dialog.dismiss();
    }
}
