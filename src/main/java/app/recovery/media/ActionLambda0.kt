/*
 * Runs one of several zero-argument jobs for the media recovery screen, with kind choosing the
 * job. Kind 0 builds and returns an ad controller. Every other kind goes through invokeImpl and
 * returns Unit. Kinds 2 and 4 clear the play and share icon selections that RecoveryClickHandler
 * sets when it opens the filter and sort sheets. Kind 3 may show the review dialog, and finishing
 * that dialog starts file recovery through DelegatingLambda0.
 */
package app.recovery.media

import ads.AdInfo
import ads.AdsController
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreferences
import app.prefs.readBoolean
import app.promo.ReviewDialog
import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment
import kotlinx.coroutines.launch

class ActionLambda0(private val fragment: RecoveryMediaFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val activity = fragment.requireActivity()
                val adInfo = AdInfo(
                    "ca-app-pub-0000000000000000/0000000000",
                    fragment.mediaViewModel.showAds,
                    false
                )
                adInfo.bannerPosition = "bottom"
                // Only kind 0 returns a value: the controller, with the banner placed at the
                // bottom and ads shown according to the view model's showAds flag.
                return AdsController(activity, fragment, adInfo)
            }

            1 -> invokeImpl()
            2 -> invokeImpl()
            3 -> invokeImpl()
            else -> invokeImpl()
        }
        return Unit
    }

    fun invokeImpl() {
        val mediaFragment = fragment
        when (kind) {
            1 -> {
                val viewModel = mediaFragment.mediaViewModel
                viewModel.viewModelScope.launch(R7.O_2.a) {
                    viewModel.loadRecommendAsync()
                }
            }

            2 -> mediaFragment.binding.playIcon.isSelected = false

            3 -> {
                val appSettings = mediaFragment.getAppSettings()
                // Comma-separated counter values at which the review prompt is offered
                val triggerCounts: List<String> = try {
                    appSettings.remoteConfig.getConfig().reviewTriggerCounts.split(",").toMutableList()
                } catch (e: Exception) {
                    listOf("1", "3", "5", "7")
                }
                val preferences = mediaFragment.getAppSettings().preferences
                // Entries are compared as exact strings with the open count, which defaults to 0.
                // With the fallback list, the prompt is offered at counts 1, 3, 5 and 7, and never
                // at 0 or 2.
                if (triggerCounts.contains(preferences.store.getInt(AppPreferences.KEY_OPEN_COUNT, 0).toString())) {
                    val store = mediaFragment.getAppSettings().preferences.store
                    // If KEY_REVIEW_DONE reads true, or the count is not listed, this branch does
                    // nothing.
                    if (!store.readBoolean(AppPreferences.KEY_REVIEW_DONE, false)) {
                        val review = mediaFragment.reviewDialogLazy.value as ReviewDialog
                        review.setOnFinishListener(DelegatingLambda0(3, review, mediaFragment))
                        review.show(mediaFragment.childFragmentManager, ReviewDialog::class.simpleName)
                    }
                }
            }

            else -> mediaFragment.binding.shareIcon.isSelected = false
        }
    }
}
