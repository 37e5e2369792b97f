/*
 * Runs Play's in-app update check. checkForUpdate saves the counter preferences and a mode
 * handler, and Play's success callback passes the info to onUpdateInfo. There, a newer version
 * code resets the shown count; mode 0 starts the immediate flow and other modes the flexible one,
 * limited by dialogShown and retryCount. onResult hears true when a flow starts and false when no
 * update exists or the prompts are used up.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import appupdate.TaskSuccessCallback
import appupdate.UpdateInfoHandler
import appupdate.UpdateLifecycleCallbacks
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import updateflow.UpdateFlowLauncher

/**
 * The Play in-app update check: asks Play for the update info and, when an update is available,
 * starts the update flow as the helper's mode and prompt counters allow.
 */
object ChildViewFinder {

    /**
     * The update prompt's counters: the newest version offered (new_update_version) and how
     * often the optional prompt was shown for it (times_showed_update_dialog).
     */
    private lateinit var updatePreferences: SharedPreferences

    /**
     * onResult hears whether an update prompt is shown. Without the Play Store (offline, or under
     * Robolectric) the info task fails; nothing listens for the failure, so nothing follows.
     */
    fun checkForUpdate(activity: Activity, onResult: (Boolean) -> Unit) {
        // The manager carries forceUpdate, retryCount, dialogShown and a reference to the current
        // activity, all read later in onUpdateInfo.
        val manager = UpdateLifecycleCallbacks.get(activity)
        // Mode 0 is the forced update, any other mode the optional one.
        val handler = UpdateInfoHandler(if (manager.forceUpdate) 0 else 1, onResult, manager)
        // Assigned before the request is made, because onUpdateInfo reads this lateinit field and
        // would throw if it ran first.
        updatePreferences = activity.getSharedPreferences("app_update", Context.MODE_PRIVATE)
        AppUpdateManagerFactory.create(activity).appUpdateInfo
            .addOnSuccessListener(TaskSuccessCallback { onUpdateInfo(handler, it) })
    }

    private fun onUpdateInfo(payload: Any?, info: Any?): Any? {
        val result = info as AppUpdateInfo
        Log.i("AppUpdate", "addOnSuccessListener: ${result.updateAvailability()}")
        // In Play's UpdateAvailability values, 2 means an update is available and 1 means none is.
        // Any other value ends with no call to onResult.
        if (result.updateAvailability() == 2) {
            val editor = updatePreferences
            val savedVersion = editor.getInt("new_update_version", 0)
            val versionCode = result.availableVersionCode()
            // A newer version restarts the count. For example, saved 40 and offered 41 stores 41
            // and sets the shown count back to 0, so retryCount prompts are allowed again.
            if (versionCode > savedVersion) {
                updatePreferences.edit().putInt("new_update_version", versionCode).apply()
                updatePreferences.edit().putInt("times_showed_update_dialog", 0).apply()
            }

            val parent = payload as UpdateInfoHandler
            val code = parent.mode
            val listener = parent.onResult
            val manager = parent.manager
            // The forced path ignores the counters and dialogShown, and calls onResult only when
            // the activity is present and shown.
            if (code == 0) {
                val activityRef = manager.activityRef
                if (activityRef != null) {
                    val currentActivity = activityRef.get() as Activity?
                    if (currentActivity != null)
                        try {
                            // The immediate flow starts only while the window is visible; an
                            // exception from it is logged, not thrown.
                            if (currentActivity.window.decorView.isShown) {
                                listener.invoke(true)
                                UpdateFlowLauncher.startUpdateFlow(currentActivity, result, true)
                            }
                        } catch (exception: Exception) {
                            Log.e("AppUpdateManager", "onConfirmUpdate: ", exception)
                        }
                }
            } else {
                // Once this manager has shown an optional prompt, later results are dropped
                // without calling onResult.
                if (manager.dialogShown)
                    return Unit

                val currentCount = updatePreferences
                val triesVal = currentCount.getInt("times_showed_update_dialog", 0)
                val max = manager.retryCount
                if (triesVal < max) {
                    if (manager.dialogShown) return Unit
                    val activityRef = manager.activityRef
                    if (activityRef != null) {
                        val currentActivity = activityRef.get() as Activity?
                        if (currentActivity != null) {
                            try {
                                if (currentActivity.window.decorView.isShown) {
                                    // Set before starting the flow, so a later info result for
                                    // this manager stops at the dialogShown check.
                                    manager.dialogShown = true
                                    listener.invoke(true)
                                    val firebase = FirebaseAnalytics.getInstance(currentActivity)
                                    if (firebase != null) {
                                        val bundle = Bundle().apply {
                                            putInt("version", versionCode)
                                        }

                                        firebase.logEvent("optional_update_times_show", bundle)
                                    }

                                    val preferences = updatePreferences
                                    // The stored count persists across launches. With retryCount
                                    // 3, counts 0, 1 and 2 allow a prompt, and 3 reaches the false
                                    // call below.
                                    var showedTimes = preferences.getInt("times_showed_update_dialog", 0)
                                    showedTimes += 1
                                    val updatedPreferences = updatePreferences
                                    updatedPreferences.edit().putInt("times_showed_update_dialog", showedTimes).apply()
                                    UpdateFlowLauncher.startUpdateFlow(currentActivity, result, false)
                                }
                            } catch (exception: Exception) {
                                Log.e("AppUpdateManager", "onConfirmUpdate: ", exception)
                            }
                        }
                    }

                    // Returns without calling onResult when the activity is gone or hidden.
                    return Unit
                }

                // Reached only once the count reaches retryCount, for example 3 of 3.
                listener.invoke(false)
            }

            return Unit
        } else if (result.updateAvailability() == 1) {
            val parent = payload as UpdateInfoHandler
            parent.onResult.invoke(false)
        }

        return Unit
    }
}
