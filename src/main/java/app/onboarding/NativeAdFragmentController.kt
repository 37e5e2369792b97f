/*
 * Hosts a full-screen native ad page inside the onboarding pager and moves the onboarding on by
 * itself. The ARG_POSITION argument picks the ad unit and decides whether a skip button shows.
 * initViews logs an event, puts the ad into its container and loads it, then registers a callback
 * that advances the activity. Each resume starts a three-second timer that also advances unless
 * navigated is set, and pausing cancels it, so the wait starts again from zero on every return.
 */
package app.onboarding

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.R
import app.ads.AdEventRelay
import app.ads.NativeAdPreloader
import app.ads.nativead.NativeAdHelper
import app.ads.state.AdState.AdLoadCallbacks
import app.ads2.AppOpenManager
import app.databinding.FragmentBinding
import app.helpers.AnalyticsLogger
import app.helpers.hideView
import app.helpers.makeVisible
import app.ui.base.FragmentHolder
import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class NativeAdFragmentController : FragmentHolder<FragmentBinding>() {
    /**
     * Pending auto-advance timer; it is replaced on every resume and cancelled on pause.
     */
    private var job: Job? = null
    var navigated: Boolean = false
    /**
     * 4 marks the second ad page, which is added only for first-time users; missing arguments give
     * -1, which takes the same path as 2.
     */
    private val adLayoutType by lazy { arguments?.getInt("ARG_POSITION") ?: -1 }
    /**
     * Built on first access, which happens in initViews; it calls requireActivity, so it must not
     * be touched before the fragment is attached.
     */
    private val nativeAd: NativeAdHelper? by lazy {
        val adUnitId =
            if (adLayoutType == 4) {
                val id = AdPlacementIds.ufoNativeFullScreen2(AdPlacementIds.prodRemote())
                id
            } else {
                val devDefault = AdPlacementIds.ufoNativeFullScreenTest()
                val nativeId = AdPlacementIds.ufoNativeFullScreen(AdPlacementIds.prodRemote(), devDefault)
                nativeId
            }
        val layoutId = R.layout.ad_native_custom_cta_btn_white_purple_filled
        NativeAdPreloader.createHelper(
            requireActivity(),
            adUnitId,
            true,
            layoutId,
            null,
            false,
            this,
            null
        )
    }
    val viewModel: OnBoardingViewModel by activityViewModels()

    override fun initViews() {
        val isFirst = viewModel.isFirstTimeUser
        if (isFirst) {
            // The event is logged only while the shared visit counter is at most 2 and the user is
            // not VIP; the counter grows on every initViews from either ad page, so later visits
            // stop logging.
            if (viewModel.visitCount <= 2 && !viewModel.userDataRepository.isVip()) {
                if (adLayoutType == 4) {
                    AnalyticsLogger.logEvent("ufo_native_full_screen_2");
                } else {
                    AnalyticsLogger.logEvent("ufo_native_full_screen");
                }
            }
            viewModel.visitCount++
        } else {
            // Returning users log at most once per activity view model, since the flag blocks
            // repeats when the page is recreated or revisited.
            if (!viewModel.isInitialized) {
                viewModel.isInitialized = true
                if (!viewModel.userDataRepository.isVip()) {
                    AnalyticsLogger.logEvent("ufo_native_full_screen");
                }
            }
        }
        if (adLayoutType == 4) {
            binding!!.buttonSkip.makeVisible()
            binding!!.buttonSkip.setOnClickListener {
                finishOnboarding()
            }
        } else {
            binding!!.buttonSkip.hideView()
        }

        nativeAd?.run {
            setAdContainer(binding!!.flNativeAd)
            setShimmerLayout(binding!!.shimmerLayout.shimmerContainerNative)
        }
        nativeAd?.load(AdLoadCallbacks)
        nativeAd?.run {
            // On the relayed ad event the activity advances, the same path the skip button and the
            // timer take.
            addAdCallback(AdEventRelay {
                (requireActivity() as? OnBoardingActivity)?.autoAdvance()
            })
        }
    }

    override fun onDestroyView() {
        // Drops the callbacks added in initViews, so ad events no longer advance the activity once
        // this view is gone.
        nativeAd?.unregisterAllAdCallbacks()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.native_full_screen_fragment

    override fun onPause() {
        super.onPause()
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Cancels any timer left from an earlier resume, so only one can be pending.
        job?.cancel()

        job = lifecycleScope.launch {
            delay(3000)
            if (isActive) {
                if (!navigated) {
                    finishOnboarding()
                }
            }
        }
        // Clears the app-open manager's resume flag each time this page resumes.
        AppOpenManager.getInstance().isResumeEnabled = false
    }

    fun finishOnboarding() {
        // requireActivity throws when the fragment is detached, so a late timer or ad callback
        // does nothing after removal.
        if (isAdded) {
            (requireActivity() as? OnBoardingActivity)?.autoAdvance()
        }
    }
}
