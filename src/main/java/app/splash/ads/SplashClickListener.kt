/*
 * Click listener for the native splash screen that opens the next screen on any click. Both
 * branches of kind call the same method, so every kind value behaves alike.
 */
package app.splash.ads

import android.view.View
import norririx.vn.melbenex.presentation.screen.splash.NativeSplashActivity

class SplashClickListener(
    private val activity: NativeSplashActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind){
            0-> {
                NativeSplashActivity.openNextScreen(activity)
            }

            else -> {
                NativeSplashActivity.openNextScreen(activity)
            }
        }
    }

}
