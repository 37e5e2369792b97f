/*
 * Updates the onboarding screen when the pager moves to a page: the indicator, title, counter text
 * and the native banner at the bottom. The indicator does not advance on ad pages, and ad pages
 * take fallback titles. On ad pages the banner is released and the layout switches to its overlay
 * form; on content pages it is restored and reloaded.
 */
package app.onboarding

import android.view.View
import app.R
import app.ads.state.AdState.AdLoadCallbacks
import androidx.lifecycle.lifecycleScope
import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun OnBoardingActivity.updatePage(position: Int) {
    // The indicator does not count the native ad pages
    val actualAdPosition = if (isAdEnabled()) {
        // Positions 2 and 3 show dots 1 and 2, and positions 4 and 5 show dots 2 and 3, so each ad
        // page repeats the dot of the page before it.
        when {
            position in 2..3 -> position - 1
            position >= 4 -> position - 2
            else -> position
        }
    } else {
        position
    }

    binding.indicatorView.setSelectedIndex(actualAdPosition)

    val basePageTitles = mapOf(
        0 to R.string.title_page_1,
        1 to R.string.title_page_2,
        3 to R.string.title_page_3
    )
    val adFreeFirstTime = basePageTitles + (5 to R.string.title_page_last)

    // Keys are pager positions. For first-time users with ads, 0, 1, 3 and 5 are content pages,
    // and ad positions 2 and 4 fall back to title 1. Returning users with ads use 0, 1 and 3, and
    // position 2 falls back. Without ads, positions 2 and beyond use title 3.
    val titleRes = when {
        isAdEnabled() && state.isFirstTimeUser -> {
            adFreeFirstTime[position] ?: R.string.title_page_1
        }

        !isAdEnabled() -> {
            val adFreeReturningUser = mapOf(
                0 to R.string.title_page_1,
                1 to R.string.title_page_2
            )
            adFreeReturningUser[position] ?: R.string
                .title_page_3
        }

        else -> {
            basePageTitles[position] ?: R.string.title_page_1
        }
    }
    binding.subtitleView.setText(getString(titleRes))

    // The adapter's last position gets the closing subtitle, whether it holds an ad or not.
    val subTitle = if (position == pagerAdapter.fragments.size - 1)
        R.string.sub_title_page_3 else R.string.sub_title_page_2
    binding.counterView.setText(getString(subTitle))
    // When the banner is tied to the permission flow, the banner and layout are left as they are.
    if (state.isBindNativeBannerWithPermission) return
    if (state.shouldShowOnboardingAds) {
        // Entering the first ad page stops any delayed reload, frees the banner and hides the
        // navigation views.
        if (position == 2) {
            adLoadJob?.cancel()
            adLoadJob = null
            nativeAdManager.value.release()
            applyConstraintSet(overlay = true)
            hideNavigationViews()
        } else if (position == 4 && state.isFirstTimeUser) {
            nativeAdManager.value.release()
            applyConstraintSet(overlay = true)
            hideNavigationViews()
            adLoadJob?.cancel()
            // Reloads after 3000 ms, the same delay as NativeAdFragmentController's auto-advance.
            // Moving to a content page or to position 2 before then cancels the job.
            adLoadJob = lifecycleScope.launch {
                delay(3000)
                withContext(Dispatchers.Main) {
                    preloadAds()
                    nativeAdManager.value.load(AdLoadCallbacks)
                }
            }
        } else {
            adLoadJob?.cancel()
            adLoadJob = null
            applyConstraintSet(overlay = false)
            binding.subtitleView.visibility = View.VISIBLE
            binding.indicatorView.visibility = View.VISIBLE
            binding.counterView.visibility = View.VISIBLE
            // Content pages show the views hidden on ad pages again and reload the banner straight
            // away.
            preloadAds()
            nativeAdManager.value.load(AdLoadCallbacks)
        }
    } else {
        preloadAds()
        nativeAdManager.value.load(AdLoadCallbacks)
    }
}
