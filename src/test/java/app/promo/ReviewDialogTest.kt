/*
 * Shows ReviewDialog in a plain FragmentActivity and checks what a star rating leads to when its
 * button is tapped. Each test shows the dialog with an onFinish callback that sets finished and
 * taps a star through the rating bar's child views. It then reads the dialog's reviewStatus, its
 * binding and the next activity the host started. A rating of 2 must lead to a feedback mail and
 * leave the dialog open. Ratings of 5 without review info and 4 with it must finish and remove the
 * dialog: the first opens the store page, the second runs the in-app review.
 */
package app.promo

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewDialogTest {

    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own activity and
     * dialog.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val dialog = ReviewDialog()
    /**
     * Set by the dialog's onFinish callback; it tells a path that finishes the dialog from one
     * that leaves it open.
     */
    private var finished = false

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun show() {
        // The callback is set before show, so it is in place however soon the dialog finishes.
        dialog.setOnFinish { finished = true }
        dialog.show(activity.supportFragmentManager, ReviewDialog::class.simpleName)
        // Runs the pending fragment transaction so the dialog's view and binding exist before the
        // test touches them.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tapStar(stars: Int) {
        // Stars count from 1 and children from 0, so tapStar(2) clicks child 1. The binding is
        // non-null only while the dialog's view exists.
        dialog.binding!!.ratingBar.getChildAt(stars - 1).performClick()
    }

    @Test
    fun lowRatingSendsFeedbackMail() {
        show()
        tapStar(2)
        val binding = dialog.binding!!
        assertEquals(2, dialog.reviewStatus)
        assertEquals(2, binding.ratingBar.rating)
        assertEquals(View.VISIBLE, binding.tvBestRating.visibility)
        assertEquals("Send feedback", binding.btnReview.text.toString())

        binding.btnReview.performClick()
        idle()

        // The mail is not started directly. The next started activity is a chooser that wraps the
        // ACTION_SENDTO intent in EXTRA_INTENT, and the recipient travels in EXTRA_EMAIL, not in
        // the mailto URI.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.data.toString())
        assertArrayEquals(arrayOf("feedback@docs.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Data Recovery feedback (version 2.0.6)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The feedback path leaves the dialog open.
        assertFalse(finished)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun highRatingWithoutPlayOpensTheStorePage() {
        show()
        // Offline there is no Play Store, so the review info request fails and stays null.
        assertNull(dialog.reviewInfo)
        tapStar(5)
        val binding = dialog.binding!!
        assertEquals(5, dialog.reviewStatus)
        assertEquals(View.GONE, binding.tvBestRating.visibility)
        assertEquals("Rate on Google Play", binding.btnReview.text.toString())

        binding.btnReview.performClick()
        idle()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store URI is built from the host activity's package name.
        assertEquals("market://details?id=${activity.packageName}", store.data.toString())
        assertTrue(finished)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun highRatingRunsTheInAppReview() {
        show()
        val manager = FakeReviewManager(activity)
        // Puts the Play review testing library's FakeReviewManager in place of the dialog's
        // manager; its flows complete without the Play Store.
        dialog.reviewManagerInstance = manager
        // Passes the fake's review request to the dialog's own completion listener, so the dialog
        // holds review info before the star is tapped.
        manager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(dialog, 0))
        idle()
        tapStar(4)
        assertEquals(4, dialog.reviewStatus)

        dialog.binding!!.btnReview.performClick()
        idle()

        // The review flow ran in the app: no store page, and the dialog finished.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(finished)
        assertFalse(dialog.isAdded)
    }
}
