package app.subscription

import android.content.Intent
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity

/**
 * What follows the paywall's close interstitial. Opened with LAUNCH_FOR_RESULT (the recovery
 * gate), the paywall only closes, back to its caller; otherwise it goes on to the main screen.
 */
class OnNextAction(val activity: SubscriptionActivity, val action: Int) : Function0<Unit> {
    override fun invoke() {
        if (activity.intent.getBooleanExtra("LAUNCH_FOR_RESULT", false)) {
            activity.finish()
            return
        }
        // MainActivity is named by class name: it is not in the build yet.
        val intent = Intent().setClassName(
            activity.packageName,
            "norririx.vn.melbenex.presentation.screen.main.MainActivity"
        )
        activity.startActivity(intent)
        activity.finish()
    }
}
