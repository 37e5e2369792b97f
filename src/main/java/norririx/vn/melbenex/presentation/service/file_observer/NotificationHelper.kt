/*
 * Each public method calls createChannel first, so either can be the first use; the ongoing
 * notification is only built and returned for the caller to post, while the new-file one is posted
 * here.
 */
package norririx.vn.melbenex.presentation.service.file_observer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.melbenex.datarecovery.restorephoto.deletedvideo.R
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity

/**
 * The notifications of FileWatcherService, on one channel: the ongoing one of the running
 * service, and the one telling of a new file, whose tap opens the app at the splash.
 */
class NotificationHelper(private val context: Context) {
    /**
     * Resolved once from the constructor's context; the methods' context parameters feed only the
     * builders, the strings and the intent.
     */
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun createChannel() {
        // Channels exist only from Android O, and recreating an existing channel is harmless, so
        // this runs before every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.file_watcher_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }

    fun buildNewFileWatcherNotification(context: Context): Notification {
        createChannel()
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.file_watcher_running))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .setSilent(true)
            .build()
    }

    fun showNewFileNotification(context: Context) {
        createChannel()
        // NEW_TASK lets a non-activity context start it; CLEAR_TASK drops the app's current
        // activities so a tap reopens the app at the splash.
        val intent = Intent(context, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // NEW_FILE_ID as request code with FLAG_UPDATE_CURRENT keeps a single pending intent;
        // FLAG_IMMUTABLE is required from Android 12.
        val pendingIntent = PendingIntent.getActivity(
            context, NEW_FILE_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.file_watcher_new_file))
            .setContentText(context.getString(R.string.file_watcher_new_file_text))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // One id, so a newer file replaces the notification still shown.
        manager.notify(NEW_FILE_ID, notification)
    }

    companion object {
        /**
         * Both notifications share this channel, so one user setting governs them.
         */
        const val CHANNEL_ID = "FILE_WATCHER_CHANNEL_ID"
        const val NEW_FILE_ID = 9998
    }
}
