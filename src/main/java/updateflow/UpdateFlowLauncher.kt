package updateflow

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Starts Play's update screen; its result comes back to the activity's onActivityResult with
 * request code 1000.
 */
object UpdateFlowLauncher {

    fun startUpdateFlow(activity: Activity, info: AppUpdateInfo, immediate: Boolean) {
        // IMMEDIATE holds the app on Play's screen until the update installs; FLEXIBLE lets it
        // download while the app is used.
        val type = if (immediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        // A new manager is made for each call; 1000 must match the code onActivityResult checks.
        AppUpdateManagerFactory.create(activity)
            .startUpdateFlowForResult(info, activity, AppUpdateOptions.newBuilder(type).build(), 1000)
    }
}
