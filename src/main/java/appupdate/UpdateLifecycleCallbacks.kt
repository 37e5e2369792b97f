package appupdate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import callbacks.InAppUpdateCallback
import java.lang.ref.WeakReference
import util.ChildViewFinder

/**
 * Keeps update status and the current activity across screens; only destruction of an activity
 * clears the stored reference.
 */
class UpdateLifecycleCallbacks: Application.ActivityLifecycleCallbacks {
    companion object {
        var instance: UpdateLifecycleCallbacks? = null
    }

    var updateStatus: String? = null
    var retryCount = 0
    var dialogShown = false
    /**
     * A weak reference, so holding the last checked activity does not keep it from being
     * collected.
     */
    private var activityRef: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Any destroyed activity clears the reference, even one that was not the last checked.
     */
    override fun onActivityDestroyed(activity: Activity) {
        activityRef = null
    }
    fun checkUpdateApp(activity: Activity, onShowInAppUpdate: InAppUpdateCallback) {
        Log.e("AppUpdateManager", "checkUpdateApp: $updateStatus ")
        activityRef = WeakReference(activity)
        // Both update statuses run the same check and report true; an unknown or null status
        // invokes no callback at all.
        when (updateStatus) {
            "force_update" -> {
                ChildViewFinder.checkForUpdate(activity) {

                    onShowInAppUpdate(true)
                }
            }

            "optional_update" -> {
                ChildViewFinder.checkForUpdate(activity) {
                    onShowInAppUpdate(true)
                }
            }

            "off_pop_up_update" -> {
                onShowInAppUpdate(false)
            }
        }
    }

}
