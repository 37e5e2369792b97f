package app.promo

import android.view.View
import app.ads2.AppOpenManager

class ConsentClickListener(
    private val dialog: ConsentDialog,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only action 1 records consent; 0 and any other code just dismiss.
        when (actionType) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                // Set before onAccept runs, so the app, leaving for the settings page, finds
                // the app-open ad held back for the return.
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
