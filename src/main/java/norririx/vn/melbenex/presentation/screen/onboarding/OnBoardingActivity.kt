/*
 * Runs the onboarding pager and decides which ads load behind it. initViews wires the Next and
 * Skip controls and shows or hides the action frame by VIP status. It also starts the ad loads
 * that fit the user's case, binds the native ad helper to the footer, and sets up the ViewPager2
 * with two stacked page transformers and a page-change listener. The adapter, the ad-enabled flag
 * and the native ad helper all come from OnboardingActions and are created on first use. onResume
 * re-runs preloadAds for non-VIP users, and onDestroy removes the listener and cancels the job.
 */
package norririx.vn.melbenex.presentation.screen.onboarding

import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.ads.AdLoaderHelper
import app.ads.AdManager
import app.ads.NativeAdPreloader
import norririx.vn.melbenex.R
import app.ui.base.BaseActivity
import app.databinding.PagerIndicatorBaseBinding
import effect.ViewPagerEffectTwo
import app.helpers.REQUIRED_STORAGE_PERMISSIONS
import app.helpers.makeGone
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.helpers.setOnDebouncedClickListener
import kotlinx.coroutines.Job
import logging.Logger
import logging.flushLogs
import app.ads.nativead.NativeAdHelper
import app.onboarding.OnBoardingFragment
import app.onboarding.OnBoardingPagerAdapter
import app.onboarding.OnBoardingViewModel
import app.onboarding.OnboardingActions
import app.onboarding.OnboardingClickAction
import androidx.viewpager2.widget.CompositePageTransformer
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.PageChangeListener
import transformer.ViewPagerEffect

class OnBoardingActivity : BaseActivity<PagerIndicatorBaseBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Same value as the literal bundle key written in createPageFragment.
         */
        const val POSITION_INDEX = "ARG_POSITION"
    }

    /**
     * Never assigned inside this class; onDestroy cancels and clears it.
     */
    var adLoadJob: Job? = null

    /**
     * Serves as both the pager's offscreen page limit and the indicator's maximum count, so
     * changing it changes both.
     */
    var pageLimit = 3

    private val viewModelLazy: OnBoardingViewModel by viewModel()

    val pagerAdapter by lazy { OnboardingActions(4, this).invoke() as OnBoardingPagerAdapter }
    private val adEnabled by lazy { OnboardingActions(0, this).invoke() as Boolean }
    /**
     * Kept as a Lazy object rather than a delegate, so the helper is built only when value is
     * read. The VIP path in initViews never reads it.
     */
    val nativeAdManager = lazy { OnboardingActions(2, this).invoke() as NativeAdHelper }

    /**
     * A single instance, so onDestroy unregisters exactly the callback that initViews registered.
     */
    private val pageChangeListener = PageChangeListener(this)

    override fun getLayoutId(): Int = R.layout.activity_on_boarding

    override fun isOnboarding(): Boolean = true

    override fun initViews() {
        // Next moves forward until the last adapter page. From there it stores completion and
        // opens the next screen (OnboardingClickAction kind 0); Skip stores it too (kind 1).
        binding.counterView.setOnDebouncedClickListener(OnboardingClickAction(0, this))

        binding.titleView.setOnDebouncedClickListener(OnboardingClickAction(1, this))

        if (state.isVip) {
            binding.actionFrame.makeVisible()
        } else {
            binding.actionFrame.makeGone()
        }
        binding.counterView.isSelected = true

        // VIP users, and first-time users with storage access, get the onboarding native ad plus a
        // preloaded interstitial. Returning non-VIP users and first-time users without access get
        // the plain native ad.
        if (state.isVip) {
            AdLoaderHelper.loadOnboardingNativeAd(this)
            AdManager.preloadFirstInterstitial(this)
        } else {
            if (!state.isFirstTimeUser) {
                AdLoaderHelper.loadNativeAd(this)
            } else {
                // Storage access decides which ads are loaded
                val hasAllPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    REQUIRED_STORAGE_PERMISSIONS.all { permission ->
                        ContextCompat.checkSelfPermission(
                            this,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                }
                if (!hasAllPermissions) {
                    AdLoaderHelper.loadNativeAd(this)
                } else {
                    AdLoaderHelper.loadOnboardingNativeAd(this)
                    AdManager.preloadFirstInterstitial(this)
                }
            }
        }

        if (state.isVip) {
            // Invisible rather than gone, so the footer keeps its space in the layout for VIP
            // users.
            binding.footerFrame.makeInvisible()
        } else {
            nativeAdManager.value.setAdContainer(binding.footerFrame)
            nativeAdManager.value.setShimmerLayout(binding.includedBinding.shimmerContainerNative)
        }

        with(binding.viewPager) {
            adapter = pagerAdapter
            offscreenPageLimit = pageLimit
            overScrollMode = View.OVER_SCROLL_ALWAYS
            // Both effects run on every page scroll, ViewPagerEffect first and then
            // ViewPagerEffectTwo.
            val transformer = CompositePageTransformer()
            transformer.addTransformer(ViewPagerEffect())
            transformer.addTransformer(ViewPagerEffectTwo())

            setPageTransformer(transformer)
            registerOnPageChangeCallback(pageChangeListener)
            currentItem = 0
        }

        binding.indicatorView.setIndicatorMaxCount(pageLimit)
    }

    /**
     * Rebuilds the root constraints from their current state. The branches differ only in where
     * the pager's bottom goes: the parent's bottom on the ad pages (overlay), the top of the title
     * (tvContent) otherwise.
     */
    fun applyConstraintSet(overlay: Boolean) {
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so only the pager's bottom anchor
        // changes.
        constraintSet.clone(binding.rootLayout)

        if (overlay) {
            constraintSet.clear(binding.viewPager.id, ConstraintSet.BOTTOM)
            constraintSet.connect(binding.viewPager.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            with(binding.rootLayout) {
                constraintSet.applyTo(this)
                // Clearing the stored set stops later layout passes from reapplying an older
                // constraint set over the one just applied.
                setConstraintSet(null)
                requestLayout()
            }

        } else {
            constraintSet.clear(binding.viewPager.id, ConstraintSet.BOTTOM)
            // Here the pager ends at the top of subtitleView.
            constraintSet.connect(binding.viewPager.id, ConstraintSet.BOTTOM, binding.subtitleView.id, ConstraintSet.TOP)
            with(binding.rootLayout) {
                constraintSet.applyTo(this)
                setConstraintSet(null)
                requestLayout()
            }

        }
    }

    fun autoAdvance() {
        val current = getCurrentPage()
        // Only pages 2 and 4 move on, and only when a later page exists. With five fragments, page
        // 2 goes to 3, but page 4 stays where it is.
        if (current < pagerAdapter.fragments.size - 1) {
            when (current) {
                2, 4 -> {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                }

                else -> Unit
            }
        }
    }

    fun createPageFragment(position: Int): OnBoardingFragment {
        return OnBoardingFragment().apply {
            arguments = bundleOf("ARG_POSITION" to position)
            // Only the fragment at position 1 gets the swipe hint, and only while ads are enabled.
            if (position == DEFAULT_VALUE + 1) {
                showSwipeHint = isAdEnabled()
            }
        }
    }

    fun getCurrentPage(): Int {
        return binding.viewPager.currentItem
    }

    /**
     * Public read-only access to the Koin view model.
     */
    val state: OnBoardingViewModel
        get() = viewModelLazy

    fun hideNavigationViews() {
        with(binding) {
            subtitleView.visibility = View.GONE
            indicatorView.visibility = View.GONE
            counterView.visibility = View.GONE
        }
    }

    fun isAdEnabled(): Boolean {
        return adEnabled
    }


    fun preloadAds() {
        val adId = if (state.isNativeAdEnabled) {
            // The two-unit preloads fill the first unit's slot.
            val loaded = NativeAdPreloader.count(
                "YOUR_NATIVE_AD_UNIT_ID",
                R.layout.layout_native_onboarding
            )
            loaded
        } else {
            val loaded = NativeAdPreloader.count(
                "YOUR_NATIVE_AD_UNIT_ID",
                R.layout.layout_native_onboarding
            )
            loaded
        }

        Logger.tag("TAG_PRELOAD_AD")
        flushLogs()
        // Once the reported count is above 2, no new preload starts. Repeated onResume calls
        // therefore stop adding preloads after the count passes 2.
        if (adId > 2) {
            return
        }
        // Both preload paths run only while interstitial ads are enabled. With native ads enabled,
        // preloadPriority also gets a second unit ID.
        if (state.isInterstitialAdEnabled) {
            val hf = state.isNativeAdEnabled
            if (hf) {
                NativeAdPreloader.preloadPriority(
                    this,
                    "YOUR_NATIVE_AD_UNIT_ID",
                    "YOUR_NATIVE_HF_AD_UNIT_ID",
                    R.layout.layout_native_onboarding,
                    true,
                    true,
                    1
                )
            } else {
                AdManager.preload(
                    this,
                    "YOUR_NATIVE_AD_UNIT_ID",
                    R.layout.layout_native_onboarding,
                    1
                )
            }
        }
    }

    override fun onDestroy() {
        // The callback is removed and the job cancelled before super.onDestroy, while the binding
        // is still usable.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        adLoadJob?.cancel()
        adLoadJob = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed. On the first page it closes onboarding; on any other page it
        // steps back one page instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getCurrentPage() == 0) {
                finish()
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation, so non-VIP users re-check
        // the preload count each time they return.
        if (!state.isVip) {
            preloadAds()
        }
    }

}
