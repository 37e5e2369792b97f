/*
 * Tests the language picker under a French device locale. LanguageActivity fills its list from
 * DataStore off the main thread, and tapping a row finishes it and starts LanguageDupActivity with
 * that language selected. The tick button there stores language_code and starts
 * ApplyLanguageActivity, which is built in the chosen locale and, after its delay, opens
 * onboarding on a first run. waitUntil polls the main looper for asynchronous results, and layOut
 * forces a size on the list so that row() can find bound view holders.
 */
package norririx.vn.melbenex.presentation.screen.language

import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractGradientButtonBinding
import app.databinding.LottieCardBinding
import app.prefs.AppPreferences
import app.prefs.dataStore
import app.ui.base.ItemViewHolder
import kotlinx.coroutines.runBlocking
import norririx.vn.melbenex.GlobalApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "fr-rFR")
class LanguageActivityTest {

    /**
     * The getter fetches the application on each use; the cast gives access to
     * wrapContextWithLocale.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GlobalApplication

    @Before
    fun setUp() {
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    // The lists come from DataStore, read on another thread: run the main looper until they show.
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The assertion turns a 10-second wait into a failure instead of a hang.
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun layOut(recyclerView: RecyclerView) {
        // Exact specs of 1080 by 5000 px make the list lay out its rows, and 5000 px is tall
        // enough for the rows the tests read.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1080, 5000)
    }

    private fun row(recyclerView: RecyclerView, position: Int): LottieCardBinding {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // cast then throws.
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as ItemViewHolder
        return DataBindingUtil.getBinding<LottieCardBinding>(holder.itemView)!!
    }

    private fun openPicker(): LanguageActivity {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // The adapter may still be null before the list arrives, hence the default of 0.
        waitUntil { (activity.adapter?.itemCount ?: 0) > 0 }
        layOut(activity.binding.recyclerView)
        return activity
    }

    @Test
    fun listShowsTheLanguagesWithTheDeviceLanguageHighlighted() {
        val activity = openPicker()
        assertEquals("fr", activity.viewModel.deviceLanguage)
        val items = activity.adapter!!.items
        assertEquals(14, items.size)
        // The device's language is moved to the third row and is the only one highlighted.
        assertEquals("fr", items[2].iso)
        // isShowTutorial marks the highlighted row: index 2 shows its animation, while row 0's
        // animation is INVISIBLE.
        assertEquals(listOf(2), items.indices.filter { items[it].isShowTutorial })
        assertTrue(items.none { it.isCheck })

        val recyclerView = activity.binding.recyclerView
        assertEquals("Français", row(recyclerView, 2).captionText.text.toString())
        assertEquals(View.VISIBLE, row(recyclerView, 2).animationView.visibility)
        assertEquals("English", row(recyclerView, 0).captionText.text.toString())
        assertEquals(View.INVISIBLE, row(recyclerView, 0).animationView.visibility)
        // Nothing is stored until a language is confirmed.
        assertEquals("", AppPreferences(app).getString(AppPreferences.languageCodeKey, ""))
    }

    @Test
    fun pickingAndConfirmingSavesAndAppliesTheLanguageAndGoesOn() {
        val picker = openPicker()
        // indexOfFirst gives -1 if "de" is absent, and row() would then fail.
        val position = picker.adapter!!.items.indexOfFirst { it.iso == "de" }
        row(picker.binding.recyclerView, position).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The first tap opens the second picker with the tapped language chosen.
        val dupIntent = shadowOf(picker).nextStartedActivity
        assertEquals(LanguageDupActivity::class.java.name, dupIntent.component?.className)
        assertTrue(picker.isFinishing)
        // The picker's intent is passed on, so the dup screen gets the tapped language from its
        // extras.
        val dup = Robolectric.buildActivity(LanguageDupActivity::class.java, dupIntent).setup().get()
        waitUntil { (dup.adapter?.itemCount ?: 0) > 0 }
        assertEquals("de", dup.viewModel.selectedLanguage?.iso)
        assertEquals(listOf("de"), dup.adapter!!.items.filter { it.isCheck }.map { it.iso })
        // With a language selected, the tick button shows and the plain done button is GONE.
        assertEquals(View.VISIBLE, dup.binding.btTickDone.visibility)
        assertEquals(View.GONE, dup.binding.btDone.visibility)
        assertNull(shadowOf(dup).nextStartedActivity)

        // The tick saves language_code, then the apply screen follows.
        dup.binding.btTickDone.performClick()
        var applyIntent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the poll keeps it in applyIntent
        // rather than reading it a second time.
        waitUntil { shadowOf(dup).nextStartedActivity?.also { applyIntent = it } != null }
        assertEquals(ApplyLanguageActivity::class.java.name, applyIntent!!.component?.className)
        assertEquals("de", AppPreferences(app).getString(AppPreferences.languageCodeKey, ""))

        val apply = Robolectric.buildActivity(ApplyLanguageActivity::class.java, applyIntent).setup().get()
        // The screen is made in the chosen language and shows it.
        assertEquals("de", apply.resources.configuration.locales[0].language)
        val languageRow = (apply.binding as AbstractGradientButtonBinding).childBinding
        waitUntil { languageRow.captionText.text.toString() == "Deutsch" }
        assertFalse(apply.isFinishing)

        // Advancing the paused looper clock by 2000 ms runs the apply screen's delayed step; it is
        // not finishing before this and is finishing after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // The app's configuration carries the chosen language.
        assertEquals("de", app.wrapContextWithLocale(app).resources.configuration.locales[0].language)
        // First run (open count 0): onboarding comes next.
        val next = shadowOf(apply).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
        assertTrue(apply.isFinishing)
    }

    @Test
    fun loadingVariantShowsItsIndicatorOverTheList() {
        // Not resumed: its load task logs to Firebase Analytics, and no FirebaseApp is initialized
        // in this build.
        val activity = Robolectric.buildActivity(LanguageLoadingActivity::class.java).create().start().get()
        // The list keeps the same order here, with the device language third.
        waitUntil { (activity.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, activity.binding.progressIndicator.visibility)
        assertEquals(View.VISIBLE, activity.binding.tvLoading.visibility)
        assertEquals("fr", activity.adapter!!.items[2].iso)
    }
}
