/*
 * Waits six seconds, then opens the next screen after the native splash, but only if the given
 * scope is still active.
 */
package app.splash.ads

import norririx.vn.melbenex.presentation.screen.splash.NativeSplashActivity
import coroutines.LaunchScope
import coroutines.delay
import coroutinestatus.isScopeActive

suspend fun runNativeSplashDelay(
    activity: NativeSplashActivity,
    scope: LaunchScope
) {
    delay(6000L)
    if (isScopeActive(scope)) {
        NativeSplashActivity.openNextScreen(activity)
    }
}
