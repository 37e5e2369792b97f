/*
 * Checks that the messaging service turns an incoming notification message into one posted
 * notification on channel FCM_CHANNEL_ID, with the message's title and body. Tapping that
 * notification opens SplashActivity. The test also checks that onNewToken returns without
 * throwing. Robolectric builds and creates the service, and the test calls its handlers directly,
 * so no Firebase connection is made.
 */
package norririx.vn.melbenex.presentation.service

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MelbeNexFirebaseMessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aMessageNotificationOpensTheSplash() {
        val service = Robolectric.buildService(MelbeNexFirebaseMessagingService::class.java).create().get()
        // A message with a notification block, as FCM delivers it (its "gcm.n." keys).
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New photos")
            putString("gcm.n.body", "Recover them now")
        })
        service.onMessageReceived(message)
        // Drains the main looper in case the service posts the notification from there rather than
        // inline.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails on zero or on more than one notification, so exactly one message gives
        // exactly one notification.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New photos", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Recover them now", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("FCM_CHANNEL_ID", posted.channelId)
        // The shadow of the PendingIntent shows whether it was made for an activity and which
        // intent it wraps.
        val tap = shadowOf(posted.contentIntent)
        assertEquals(true, tap.isActivity)
        assertEquals(SplashActivity::class.java.name, tap.savedIntent.component?.className)

        // A new token is handed on without trouble.
        service.onNewToken("token")
    }
}
