/*
 * Shows one onboarding page and records that it was seen. The page index comes from the fragment
 * arguments and picks the icon and whether the swipe hint shows. Each page marks itself viewed in
 * a view model shared across the activity. The map there ensures each page's analytics event is
 * logged at most once, and only on the user's first open.
 */
package app.onboarding

import app.databinding.AbstractStrokeItemBinding
import androidx.fragment.app.activityViewModels
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import app.ads2.AppOpenManager
import app.ui.base.FragmentHolder
import app.helpers.AnalyticsLogger
import app.helpers.hideView
import app.helpers.loadGlide
import app.helpers.showView

class OnBoardingFragment : FragmentHolder<AbstractStrokeItemBinding>() {

    /**
     * Falls back to page 0 when there are no arguments or the key is missing.
     */
    val pageIndex by lazy {
        arguments?.getInt(OnBoardingActivity.POSITION_INDEX) ?: 0
    }

    /**
     * Scoped to the activity, so every page fragment shares one viewedPages map.
     */
    private val viewModel by activityViewModels<OnBoardingViewModel>()

    /**
     * Read only in initViews, so it must be set before the views are built.
     */
    var showSwipeHint = false

    private var resumedOnce = false

    override fun getLayoutId() = R.layout.items_on_boarding
    override fun initViews() {
        markPageViewed()

        // Set icon cho mỗi page
        val iconRes = when (pageIndex) {
            0 -> R.drawable.ic_onboard_standard
            1 -> R.drawable.ic_onboard_advanced
            2 -> R.drawable.ic_onboard_media
            3 -> R.drawable.ic_onboard_magic_hive
            else -> R.drawable.ic_onboard_standard
        }

        binding!!.iconView.loadGlide(getSafeContext(), iconRes)

        // The hint animation and title appear only when the flag is set and this is page 1; every
        // other case hides both.
        if (showSwipeHint) {
            if (pageIndex == 1) {
                binding!!.animationView.showView()
                binding!!.strokeTitleView.showView()
            } else {
                binding!!.animationView.hideView()
                binding!!.strokeTitleView.hideView()
            }
        } else {
            binding!!.animationView.hideView()
            binding!!.strokeTitleView.hideView()
        }
    }


    override fun goBack() {
        (requireActivity() as OnBoardingActivity).finish()
    }

    override fun onResume() {
        super.onResume()
        // Calls initViews after the first resume too; the viewedPages check keeps this from
        // logging twice.
        if (!resumedOnce) {
            resumedOnce = true
            markPageViewed()
        }
        AppOpenManager.getInstance().isResumeEnabled = true
    }

    /**
     * Page index 2, for example, logs "ufo_onboarding_3", and does so once per shared view model.
     */
    fun markPageViewed() {
        // Check xem page này đã được mark viewed chưa
        if (viewModel.viewedPages[pageIndex] != true) {
            viewModel.viewedPages[pageIndex] = true
            if (viewModel.userDataRepository.isFirstOpen()) {
                AnalyticsLogger.logEvent("ufo_onboarding_${pageIndex + 1}")
            }
        }
    }
}
