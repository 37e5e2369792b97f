package app.promo

import android.view.View
import app.ads2.AppOpenManager

class DialogButtonClickListener(private val dialog: ConsentDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Action 0 and any value other than 1 close the dialog without recording consent.
            0 -> {
                dialog.dismiss()
            }

            // The flag is set before the callback runs, so the app, leaving for the settings page,
            // finds the app-open ad held back for the return.
            1 -> { // Agree (Accept)
                AppOpenManager.getInstance().isResumeDisabledByAction = true
                dialog.onAccept.invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }

}
