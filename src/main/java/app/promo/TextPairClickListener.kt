package app.promo

import android.view.View
import app.ads2.AppOpenManager

class TextPairClickListener(private val dialog: ConsentDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Action 0 and any value other than 1 close the dialog without recording consent.
            0 -> {
                dialog.dismiss()
            }

            // The consent flag is saved before the callback runs, so the callback already sees
            // isResumeDisabledByAction as true.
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
