package pager

import androidx.viewpager2.widget.ViewPager2
import app.onboarding.updatePage
import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity

/**
 * The onboarding pager's page callback: each selected page updates the activity's indicator,
 * title, Next label and ad handling (updatePage).
 */
class PageChangeListener(private val activity: OnBoardingActivity) : ViewPager2.OnPageChangeCallback() {
    /**
     * Runs on each selection, so the indicator, title and Next label follow the selected page.
     */
    override fun onPageSelected(position: Int) {
        activity.updatePage(position)
    }
}
