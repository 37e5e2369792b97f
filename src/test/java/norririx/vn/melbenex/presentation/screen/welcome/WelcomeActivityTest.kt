/*
 * Runs the two-step welcome flow under Robolectric. Tapping the photo option on the first welcome
 * screen finishes it and starts WelcomeDupActivity with isDuplicate set and photo chosen. On that
 * screen the three options toggle in place, and a tap on the title view sets the welcome-done flag
 * read through SessionManager and starts PermissionActivity. openDupScreenFromPhoto drives the
 * first step for both tests by rebuilding the second activity from the intent the first one
 * started.
 */
package norririx.vn.melbenex.presentation.screen.welcome

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.prefs.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import norririx.vn.melbenex.presentation.screen.permission.PermissionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionManager

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    @Before
    fun setUp() {
        // The DataStore is shared by every test in the run.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        // Koin's context is global to the JVM, so it is stopped after each test. Otherwise the
        // next test would find a container already running.
        stopKoin()
    }

    // Taps photo on the first welcome screen and opens the screen that it starts.
    private fun openDupScreenFromPhoto(): WelcomeDupActivity {
        // setup() takes the activity through create, start and resume, so its binding is inflated
        // and its views can be clicked.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Built from an intent with no extras, the first screen must not report itself as a
        // duplicate, which tells it apart from the screen it starts.
        assertFalse(welcome.isDuplicate)

        welcome.binding.bodyFrame.performClick()
        // Drains work posted to the main looper, so a start posted by the click handler is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(WelcomeDupActivity::class.java.name, next.component?.className)
        assertTrue(welcome.isFinishing)
        // Passing the captured intent gives the second screen the same extras the first screen put
        // in it, which is how isDuplicate and the photo choice reach it.
        return Robolectric.buildActivity(WelcomeDupActivity::class.java, next).setup().get()
    }

    @Test
    fun tappingPhotoOpensTheDupScreenWithPhotoChosen() {
        val activity = openDupScreenFromPhoto()
        assertTrue(activity.isDuplicate)
        assertTrue(activity.isPhotoSelected)
        // Only the photo option is on: bodyFrame stands for photo, and the other test shows that
        // footerFrame stands for video and headerFrame for audio.
        assertFalse(activity.isVideoSelected || activity.isAudioSelected)
        assertTrue(activity.binding.bodyFrame.isSelected)
        assertFalse(activity.binding.footerFrame.isSelected || activity.binding.headerFrame.isSelected)
    }

    @Test
    fun dupScreenTogglesAndContinueStoresWelcomeDone() {
        val activity = openDupScreenFromPhoto()
        val binding = activity.binding

        // On the dup screen the options toggle and nothing is started.
        binding.bodyFrame.performClick()
        // Photo was preselected, so this click turns it off instead of navigating.
        assertFalse(activity.isPhotoSelected)
        assertFalse(binding.bodyFrame.isSelected)
        binding.footerFrame.performClick()
        binding.headerFrame.performClick()
        // Video and audio can both be on at once, so the options are not exclusive.
        assertTrue(activity.isVideoSelected && activity.isAudioSelected)
        assertTrue(binding.footerFrame.isSelected && binding.headerFrame.isSelected)
        // nextStartedActivity is null, so none of the toggles started an activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Taken from the same Koin container the activity uses, so it sees the flag the activity
        // writes.
        val session = GlobalContext.get().get<SessionManager>()
        assertFalse(session.isWelcomeDone())
        binding.titleView.performClick()
        // Lets the flag write and the posted start finish before they are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(session.isWelcomeDone())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }
}
