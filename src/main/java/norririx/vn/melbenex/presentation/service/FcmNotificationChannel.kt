/*
 * Builds a channel with a fixed id, a localized name and default importance; it still has to be
 * registered with the notification manager to take effect.
 */
package norririx.vn.melbenex.presentation.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.melbenex.datarecovery.restorephoto.deletedvideo.R
import norririx.vn.melbenex.GlobalApplication

/**
 * The channel the push notifications are posted to (Android O and later).
 */
object FcmNotificationChannel {
    /**
     * GlobalApplication.application must be set first, or the !! throws.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): NotificationChannel = NotificationChannel(
        "FCM_CHANNEL_ID",
        GlobalApplication.application!!.getString(R.string.fcm_channel_name),
        NotificationManager.IMPORTANCE_DEFAULT
    )
}
