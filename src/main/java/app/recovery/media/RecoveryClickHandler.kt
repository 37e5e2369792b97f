/*
 * Handles taps on the media recovery screen, with kind choosing the action: going back, opening
 * the sort or filter sheet, or starting recovery. Each sheet is stored on the fragment and selects
 * its toolbar icon while open. Each sheet also gets an ActionLambda0 that clears that icon on
 * dismiss, so the icon state follows the sheet. When premium settings are enabled and nothing is
 * purchased, the recovery path offers the subscription screen first.
 */
package app.recovery.media

import android.content.Intent
import android.view.View
import app.ads.AdManager
import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity
import billing.AppSettings

class RecoveryClickHandler(
    private val fragment: RecoveryMediaFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.navigateBack()
            }

            1 -> {
                fragment.binding.listView.h0()
                fragment.sortSheet =
                    SortDialogFragment(fragment.mediaViewModel.sortOrder).apply {
                        // Kind 4 of ActionLambda0 falls to its else branch, which clears the share
                        // icon selected just below.
                        onSortChanged = RecoveryFilterClickHandler(fragment, 1)
                        onDismissed = ActionLambda0(fragment, 4)
                    }
                fragment.binding.shareIcon.isSelected = true
                fragment.sortSheet?.showSafely(fragment.childFragmentManager)
            }

            2 -> {
                fragment.binding.listView.h0()
                fragment.filterSheet = FilterDialogFragment(
                    currentFilterType = fragment.mediaViewModel.dateFilter,
                    currentCustomizeTime = fragment.mediaViewModel.customRange
                ).apply {
                    onFilterChanged = RecoveryFilterClickHandler(fragment, 0)
                    onDismissed = ActionLambda0(fragment, 2)
                }
                fragment.binding.playIcon.isSelected = true
                fragment.filterSheet?.showSafely(fragment.childFragmentManager)
            }

            else -> {
                if (fragment.mediaViewModel.adRepository.getPremiumSettings().isEnabled() &&
                    !AppSettings.getInstance().isPurchased
                ) {
                    val context = fragment.safeContext()
                    val adRepository = fragment.mediaViewModel.adRepository
                    // The preload flag is true only when ads may be shown and the ad config has
                    // loaded.
                    AdManager.preloadSecondInterstitial(
                        context,
                        adRepository.canShowAds() && adRepository.adConfig.isLoaded()
                    )
                    val intent = Intent(
                        fragment.hostContext(),
                        SubscriptionActivity::class.java
                    )
                    intent.putExtra("LAUNCH_FOR_RESULT", true)
                    fragment.activityResultLauncher.launch(intent)
                } else {
                    // Purchased users, or any user when premium settings are off, go straight to
                    // the recovery dialog.
                    fragment.showRecoveryDialog()
                }
            }
        }
    }
}
