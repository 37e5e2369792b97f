/*
 * Checks that UpdateLifecycleCallbacks gives back the same helper for an activity and that its
 * update check stays silent offline in both optional and forced mode. The helper is fetched twice
 * and its mode fields are set. checkUpdateApp is then called with a callback that records each
 * report, and the main looper is drained after each call.
 */
package appupdate

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateLifecycleCallbacksTest {

    @After
    fun tearDown() {
        stopKoin()
        // The helper lives in a static field, so it is cleared here and the next test gets a fresh
        // one.
        UpdateLifecycleCallbacks.instance = null
    }

    @Test
    fun offlineCheckFailsQuietlyAndReportsNoUpdate() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val helper = UpdateLifecycleCallbacks.get(activity)
        assertSame(helper, UpdateLifecycleCallbacks.get(activity))
        val reports = mutableListOf<Boolean>()
        // Both modes run on the same helper. Draining the looper after each check makes its
        // failure callbacks land before the next mode starts.
        for (forced in listOf(false, true)) {
            helper.updateStatus = if (forced) "force_update" else "optional_update"
            helper.forceUpdate = forced
            helper.retryCount = 3
            helper.checkUpdateApp(activity) { reports.add(it) }
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Without the Play Store the check never hears of an update: nothing is reported, no
        // prompt is counted, no update screen starts, and the activity carries on.
        assertTrue(reports.isEmpty())
        assertFalse(helper.dialogShown)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
