/*
 * Runs as a sticky foreground service that registers one NewFileObserver and, when the observer
 * fires, shows a new-file notification through NotificationHelper. onDestroy unregisters the
 * observer from the content resolver. The companion isRunning flag follows the service lifecycle
 * so other code can check it.
 */
package norririx.vn.melbenex.presentation.service.file_observer

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import logging.LogSink
import logging.Logger

class FileWatcherService: Service() {

    private var observer: NewFileObserver? = null
    private val helper by lazy { NotificationHelper(this) }

    companion object {
        var isRunning = false
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        Logger.shared.tag("FileWatcherService")
        LogSink.debug()
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        observer?.apply {
            context.contentResolver.unregisterContentObserver(this)
            observer = null
            Logger.shared.tag("FileWatcherService")
            LogSink.debug()
        }
        Logger.shared.tag("FileWatcherService")
        LogSink.debug()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("ForegroundServiceType")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = helper.buildNewFileWatcherNotification(this)
        startForeground(9999, notification)
        // onStartCommand runs on every startService call, and this guard keeps repeated starts
        // from registering a second observer.
        if (observer == null) {
            observer = NewFileObserver(this) {
                helper.showNewFileNotification(this)
            }.apply {
                registerObserver()
                Logger.shared.tag("FileWatcherService")
                LogSink.debug()
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // this method again with a null intent.
        return START_STICKY
    }

}
