/*
 * Waits for the activity's ad timeout, then opens the next screen only if the scope is still
 * active.
 */
package app.splash.ads

import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
import coroutines.LaunchScope
import coroutines.delay
import coroutinestatus.isScopeActive

suspend fun runSplashTimeout(
    activity: SplashActivity,
    scope: LaunchScope
) {
    delay(activity.adTimeoutMillis)
    if (isScopeActive(scope)) {
        activity.openNextScreen()
    }
}
