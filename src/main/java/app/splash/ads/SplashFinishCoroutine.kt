/*
 * Waits three seconds, then always opens the splash screen's next screen.
 */
package app.splash.ads

import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
import coroutines.delay

suspend fun runSplashFinish(
    activity: SplashActivity
) {
    delay(3000L)
    activity.openNextScreen()
}
