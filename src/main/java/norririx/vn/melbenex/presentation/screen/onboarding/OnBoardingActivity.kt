package norririx.vn.melbenex.presentation.screen.onboarding

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.ads.AdLoaderHelper
import app.ads.AdManager
import admanager.AdsBridge
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import app.ui.base.ActivityNavigator
import compat.isAndroid11OrAbove
import app.databinding.PagerIndicatorBaseBinding
import effect.ViewPagerEffectTwo
import extensions.REQUIRED_STORAGE_PERMISSIONS
import extensions.makeGone
import extensions.makeInvisible
import extensions.makeVisible
import extensions.setOnDebouncedClickListener
import kotlinx.coroutines.Job
import logging.Logger
import logging.clear
import nativead.NativeAdHelper
import app.onboarding.OnBoardingFragment
import app.onboarding.OnBoardingPagerAdapter
import app.onboarding.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.PageChangeListener
import transformer.ViewPagerEffect
import transformer.ViewPagerTransformer

class OnBoardingActivity : ActivityNavigator<PagerIndicatorBaseBinding>() {

    private val binding: PagerIndicatorBaseBinding
        get() = getBinding()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var adLoadJob: Job? = null

    private var pageLimit = 3

    private val viewModelLazy: OnBoardingViewModel by viewModel()

    private val pagerAdapter by lazy { OnBoardingPagerAdapter(this) }
    private val adEnabled by lazy { isAdEnabledFor<OnBoardingActivity>() }
    private val nativeAdManager by lazy { NativeAdHelper() }

    /**
     * Created with the activity and unregistered in onDestroy.
     */
    private val pageChangeListener = PageChangeListener(this, 2)

    override fun getLayoutId(): Int = R.layout.activity_on_boarding

    override fun isOnboarding(): Boolean = true

    override fun initViews() {
        binding.tvNext.setOnDebouncedClickListener {
            val current = getCurrentPage()
            // Next moves forward until the last adapter page. From there it opens MainActivity and
            // finishes, so Back does not return to onboarding.
            if (current < pagerAdapter.fragments.size - 1) {
                binding.viewPager.currentItem = current + 1
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        binding.tvSkip.setOnDebouncedClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        // The skip button is shown only when isVip is true.
        if (getState().isVip) {
            binding.flSkip.makeVisible()
        } else {
            binding.flSkip.makeGone()
        }
        binding.tvNext.isSelected = true

        // Which ads load depends on three things. VIP users get the onboarding native ad plus the
        // first interstitial. Returning users get only a native preload. For first-time users it
        // depends on storage access.
        if (getState().isVip) {
            AdLoaderHelper.loadOnboardingNativeAd(this, 1)
            AdManager.preloadFirstInterstitial(this)
        } else {
            if (!getState().prefs.isFirstTimeUser()) {
                AdLoaderHelper.preloadNativeAd(this)
            } else {
                // Storage access decides which ads are loaded
                val hasAllPermissions = if (isAndroid11OrAbove()) {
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
                    AdLoaderHelper.loadOnboardingNativeAd(this, 1)
                    AdManager.preloadFirstInterstitial(this)
                }
            }
        }

        if (getState().isVip) {
            binding.flAdContainer.makeInvisible()
        } else {
            nativeAdManager.setAdContainer(binding.flAdContainer)
            nativeAdManager.setShimmerLayout(binding.includedBinding.shimmerContainerNative)
        }

        with(binding.viewPager) {
            adapter = pagerAdapter
            // pageLimit sets both the offscreen page count and the indicator's max count,
            // independent of the adapter's fragment count.
            offscreenPageLimit = pageLimit
            overScrollMode = View.OVER_SCROLL_ALWAYS
            val transformer = ViewPagerTransformer()
            transformer.add(ViewPagerEffect())
            transformer.add(ViewPagerEffectTwo())

            // Both effects run through the single transformer.
            setPageTransformer(transformer)
            registerOnPageChangeCallback(pageChangeListener)
            currentItem = 0
        }

        binding.indicatorView.setIndicatorMaxCount(pageLimit)
    }

    /**
     * Rebuilds the root constraints from their current state. The branches differ only in d's
     * second argument: 0 on the last page, tvContent's id otherwise.
     */
    fun applyConstraintSet(isLastPage: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)

        if (isLastPage) {
            constraintSet.b(binding.viewPager.id)
            constraintSet.d(binding.viewPager.id, 0)
            with(binding.rootLayout) {
                constraintSet.a(this)
                setConstraintSet(null)
                requestLayout()
            }

        } else {
            constraintSet.b(binding.viewPager.id)
            constraintSet.d(binding.viewPager.id, binding.tvContent.id)
            with(binding.rootLayout) {
                constraintSet.a(this)
                setConstraintSet(null)
                requestLayout()
            }

        }
    }

    /**
     * Auto-advance happens only from pages 2 and 4, and never past the last adapter page.
     */
    fun autoAdvance() {
        val current = getCurrentPage()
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
            // Only the fragment at position 1 gets a swipe hint, and only when ads are enabled.
            if (position == DEFAULT_VALUE + 1) {
                showSwipeHint = isAdEnabled()
            }
        }
    }

    fun getCurrentPage(): Int {
        return binding.viewPager.currentItem
    }

    fun getState(): OnBoardingViewModel {
        return viewModelLazy
    }

    fun hideNavigationViews() {
        with(binding) {
            tvContent.visibility = View.GONE
            indicatorView.visibility = View.GONE
            tvNext.visibility = View.GONE
        }
    }

    fun isAdEnabled(): Boolean {
        return adEnabled
    }

    fun preloadAds() {
        // adId holds the size of the returned collection, not an id.
        val adId = if (getState().isNativeAdEnabled) {
            val loaded = AdsBridge.instance.loadAll(
                R.layout.layout_native_onboarding,
                "YOUR_NATIVE_AD_UNIT_ID",
                "YOUR_NATIVE_HF_AD_UNIT_ID"
            )
            loaded.size
        } else {
            val loaded = AdsBridge.instance.load(
                R.layout.layout_native_onboarding,
                "YOUR_NATIVE_AD_UNIT_ID"
            )
            loaded.size
        }

        Logger.tag("TAG_PRELOAD_AD")
        clear()
        // When more than 2 entries are loaded, the extra load is skipped. Otherwise, with
        // interstitials enabled, the native flag chooses loadHf or loadNormal.
        if (adId > 2) {
            return
        }
        if (getState().isInterstitialAdEnabled) {
            val hf = getState().isNativeAdEnabled
            if (hf) {
                AdsBridge.instance.loadHf(
                    this,
                    "YOUR_NATIVE_AD_UNIT_ID",
                    "YOUR_NATIVE_HF_AD_UNIT_ID",
                    R.layout.layout_native_onboarding,
                    1
                )
            } else {
                AdsBridge.instance.loadNormal(
                    this,
                    "YOUR_NATIVE_AD_UNIT_ID",
                    R.layout.layout_native_onboarding,
                    1
                )
            }
        }
    }

    override fun onDestroy() {
        // The callback is unregistered and the ad job cancelled before super.onDestroy.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        adLoadJob?.cancel()
        adLoadJob = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on the first page finishes the activity, otherwise it moves to the previous
            // page. Returning true stops the default back handling.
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
        // Non-VIP users preload on every resume, not just the first.
        if (!getState().isVip) {
            preloadAds()
        }
    }

}
