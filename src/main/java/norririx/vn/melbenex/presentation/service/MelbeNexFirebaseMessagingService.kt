/*
 * Handles Firebase Cloud Messaging events. It passes each push token to Adjust, both the token
 * fetched when the service is created and any refreshed one. It also turns an incoming message's
 * notification payload into a local notification that opens SplashActivity in a fresh task.
 * Messages without a notification payload produce nothing.
 */
package norririx.vn.melbenex.presentation.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
import com.adjust.sdk.Adjust
import com.melbenex.datarecovery.restorephoto.deletedvideo.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MelbeNexFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        const val defaultCode = 0
    }

    override fun onCreate() {
        super.onCreate()
        // Fetches the current token asynchronously. A failed fetch is dropped silently, and
        // onNewToken covers later token changes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener({
            if (!it.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = it.result
            Adjust.setPushToken(token, applicationContext)
        })
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val intent = Intent(this, SplashActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val notification: RemoteMessage.Notification? = remoteMessage.notification

        notification?.apply {
            // The fixed request code 11111 with FLAG_UPDATE_CURRENT means every notification
            // reuses one PendingIntent. A mutability flag is mandatory for apps targeting Android
            // 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                this@MelbeNexFirebaseMessagingService,
                11111,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val builder = NotificationCompat.Builder(
                this@MelbeNexFirebaseMessagingService,
                "FCM_CHANNEL_ID"
            )
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(NotificationCompat.BigTextStyle())
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Notification channels exist only from API 26. Below that level the builder's channel
            // id is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(FcmNotificationChannel.create())
            }

            // Every message posts with id 0, so each new notification replaces the previous one
            // instead of stacking.
            notificationManager.notify(defaultCode, builder.build())
        }
    }

    override fun onNewToken(token: String) {
        Adjust.setPushToken(token, applicationContext)
    }
}
