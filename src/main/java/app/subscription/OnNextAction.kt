package app.subscription

import norririx.vn.melbenex.presentation.screen.main.MainActivity
import android.content.Intent
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity

/**
 * What follows the paywall's close interstitial. Opened with LAUNCH_FOR_RESULT (the recovery
 * gate), the paywall only closes, back to its caller; otherwise it goes on to the main screen.
 */
class OnNextAction(val activity: SubscriptionActivity, val action: Int) : Function0<Unit> {
    override fun invoke() {
        // A missing extra reads as false, so a plain launch goes on to the main screen.
        if (activity.intent.getBooleanExtra("LAUNCH_FOR_RESULT", false)) {
            activity.finish()
            return
        }
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        // finish comes after the start, so the paywall leaves the back stack and Back from the
        // main screen does not return here.
        activity.finish()
    }
}
