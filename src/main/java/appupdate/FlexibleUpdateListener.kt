/*
 * Listens for install-state updates from a flexible in-app update and manages a progress dialog.
 * While the state is 2 (downloading), it shows a single download dialog, and any other state
 * dismisses that dialog. At state 11 (downloaded), the listener unregisters itself and asks the
 * update service to complete the install. The dialog, the listener registration and the update
 * manager all live in shared fields on ChildViewFinder, so this listener works on the same
 * instances as the code that started the update.
 */
package appupdate

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.zza
import dialog.AppDialog
import install.InstallStateListener
import install.ReviewException
import logging.PlayLogger
import updatemanager.ServiceTask
import updatemanager.UpdateService
import util.ChildViewFinder

class FlexibleUpdateListener(
    private val activity: Activity
) : InstallStateListener {

    override fun onStateUpdate(state: zza) {
        val installState = state.a
        Log.i("AppUpdate", "startFlexibleUpdate:  $installState")

        try {
            if (installState == 2) {
                // The null check keeps the dialog single, so repeated state-2 updates reuse the
                // dialog already shown instead of stacking new ones.
                if (ChildViewFinder.downloadDialog == null) {
                    ChildViewFinder.downloadDialog = AppDialog(activity, 2).also { it.show() }
                }
            } else {
                // Clearing the field after dismissing means a later download creates a fresh
                // dialog.
                ChildViewFinder.downloadDialog?.let {
                    it.dismiss()
                    ChildViewFinder.downloadDialog = null
                }
            }
        } catch (e: Exception) {
            Log.e("AppUpdate", "startFlexibleUpdate: downloading", e)
            // Setting the field to null after a failure lets the next state-2 update try a new
            // dialog.
            ChildViewFinder.downloadDialog = null
        }

        if (installState == 11) {
            try {
                ChildViewFinder.downloadDialog?.let {
                    it.dismiss()
                    ChildViewFinder.downloadDialog = null
                }
            } catch (e: Exception) {
                Log.e("AppUpdate", "startFlexibleUpdate: downloaded", e)
                ChildViewFinder.downloadDialog = null
            }

            Log.i("AppUpdate", "completeUpdateAndUnregister ")
            // Unregistering happens before the completion request, so no further state updates
            // reach this listener.
            ChildViewFinder.unregisterInstallListener()
            val manager = ChildViewFinder.updateManager
            if (manager != null) {
                // The package name identifies the app whose downloaded update the service should
                // install.
                val packageName = manager.context.packageName
                val service = manager.service
                val connection = service.connection
                if (connection == null) {
                    // No service connection: log the error and fail with code -9
                    val args = arrayOf<Any>(-9)
                    val logger = UpdateService.logger
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args))
                    }
                    Tasks.forException<Any>(ReviewException(-9, 0))
                } else {
                    val args = arrayOf<Any>(packageName)
                    UpdateService.logger.info("completeUpdate(%s)", args)
                    val source = TaskCompletionSource<Any>()
                    // Both ServiceTask wrappers share one completion source. The inner wrapper
                    // carries the package name, and the outer wrapper is posted to the
                    // connection's handler, so the request runs on that handler's thread.
                    val task = ServiceTask(service, source, source, packageName, 1)
                    val connectionTask = ServiceTask(connection, source, source, task, 2)
                    connection.handler().post(connectionTask)
                    source.task
                }
            }
        }
    }
}
