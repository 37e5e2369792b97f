/*
 * Handles exit-dialog taps by a fixed action code: 0 closes all activities of the task through the
 * hosting MainActivity, and any other code dismisses the dialog.
 */
package app.promo

import android.view.View
import norririx.vn.melbenex.presentation.dialog.ExitAppDialogFragment
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ExitDialogClickListener(private val dialog: ExitAppDialogFragment, private val action: Int) :
    View.OnClickListener {
    companion object {
        private const val TAG = "ExitAppDialogFragment"
    }

    override fun onClick(v: View?) {
        when (action) {
            0 -> { // Exit app
                // A detached fragment or a host that is not MainActivity throws here; runCatching
                // logs the message to Crashlytics under TAG instead of letting it crash.
                runCatching {
                    (dialog.requireActivity() as MainActivity).finishAffinity()
                }.onFailure { error ->
                    FirebaseCrashlytics.getInstance().log("$TAG: ${error.message}")
                }
            }

            1 -> {
                dialog.dialog?.dismiss()
            }

            else -> {
                dialog.dialog?.dismiss()
            }
        }
    }

}
