package norririx.vn.melbenex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * Starts the app as a user would, not a test: GlobalApplication and the launcher activity of the
 * manifest, then follows each screen the app opens until one settles, and prints that activity and
 * the texts on its screen. Run it with `mvn -B test -Dtest=AppRun` (its name keeps it out of the
 * normal test run).
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {

    @Test
    fun start() {
        ShadowEnvironment.addExternalDir("sdcard")
        val app = RuntimeEnvironment.getApplication()
        // It begins from the launcher intent the manifest declares, as the home screen would.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // The loop follows each activity the previous one starts. It ends when a screen starts
        // none within the wait.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Cleared so the loop stops unless a new start is seen.
            intent = null
            // Background answers (remote config, billing) come back through the main looper.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(activity).nextStartedActivity
                if (intent != null) break
                // The sleep gives background threads time to post their answers to the main
                // looper.
                Thread.sleep(50)
            }
        }
        println("Activity: ${activity!!.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    /**
     * A hidden view hides its whole subtree. Blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
