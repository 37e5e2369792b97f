package appupdate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import java.lang.ref.WeakReference
import util.ChildViewFinder

/**
 * Keeps update status and the current activity across screens; only destruction of an activity
 * clears the stored reference.
 */
class UpdateLifecycleCallbacks: Application.ActivityLifecycleCallbacks {
    companion object {
        var instance: UpdateLifecycleCallbacks? = null

        /**
         * The app's one helper, made on first use and registered for the activity callbacks.
         */
        fun get(activity: Activity): UpdateLifecycleCallbacks =
            instance ?: UpdateLifecycleCallbacks().also {
                instance = it
                activity.application.registerActivityLifecycleCallbacks(it)
            }
    }

    var updateStatus: String? = null
    /**
     * How many times the optional update prompt may be shown for one version.
     */
    var retryCount = 0
    var dialogShown = false
    /**
     * True makes the check start the immediate (forced) update flow instead of the optional one.
     */
    var forceUpdate = false
    /**
     * A weak reference, so holding the last checked activity does not keep it from being
     * collected.
     */
    var activityRef: WeakReference<Activity>? = null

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
    fun checkUpdateApp(activity: Activity, onShowInAppUpdate: (Boolean) -> Unit) {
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

    /**
     * The result of the update flow (request code 1000): a forced update that was not accepted is
     * checked for again; otherwise onResult hears whether it was accepted.
     */
    fun checkResult(requestCode: Int, resultCode: Int, onResult: (Boolean) -> Unit) {
        if (requestCode != 1000) return
        val activity = activityRef?.get()
        if (resultCode != Activity.RESULT_OK && forceUpdate && activity != null) {
            ChildViewFinder.checkForUpdate(activity, onResult)
            return
        }
        onResult(resultCode == Activity.RESULT_OK)
    }

}
