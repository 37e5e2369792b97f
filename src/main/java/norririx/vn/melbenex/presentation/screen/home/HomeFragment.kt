/*
 * Drives the home screen. It logs launch events, sets up a banner and a native ad, and binds each
 * card to a HomeClickListener chosen by index. On Android 13 and later it also asks for
 * notification permission. Going back preloads the exit dialog's native ad, with the same unit and
 * layout, before navigating, so the dialog's lazily built helper can take it. refreshAds preloads
 * the next screen's native ad and then shows the home interstitial. It removes the banner first,
 * and the given action runs through ActionCallback, with InterstitialFallback as the fallback. The
 * bannerLoaded flag and the lazily created helpers live on the fragment instance, so they are
 * shared by every lifecycle callback.
 */
package norririx.vn.melbenex.presentation.screen.home

import actions.ActionCallback
import app.ads.AdManager
import app.ads.state.AdState.AdLoadCallbacks
import app.ads.state.AdState.ReadyAd
import app.helpers.AnalyticsLogger
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import ads.AdsController
import app.ui.base.FragmentHolder
import billing.AppSettings
import callback.HomeCallback
import androidx.lifecycle.lifecycleScope
import app.ads.NativeAdPreloader
import com.google.android.gms.ads.AdView
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.FragmentHomeBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.home.AdStateViewModel
import app.home.HomeActionLambda
import app.home.HomeClickListener
import app.home.HomeDelayedRunnable
import app.home.loadAds
import home.InterstitialFallback
import app.home.PermissionResultCallback
import app.ads.nativead.NativeAdHelper
import app.promo.ConsentDialog
import utils.AdUtils
import norririx.vn.melbenex.R

class HomeFragment : FragmentHolder<FragmentHomeBinding>() {
    /**
     * This is a field of the fragment, not of the binding, so it stays true when the view is
     * rebuilt on the same fragment instance.
     */
    var bannerLoaded: Boolean = false
    var consentDialog: ConsentDialog? = null
    private val bannerAdViewModel: AdsController by lazy(HomeActionLambda(this, 0) as () -> AdsController)
    /**
     * Result launchers are field initializers because Android requires them to be registered
     * before the fragment is created. The result of the notification request is ignored.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    private val nativeAdManager: NativeAdHelper by lazy(HomeActionLambda(this, 2) as () -> NativeAdHelper)

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    val storagePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 0))

    val manageStorageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 1))

    override fun initViews() {

        if (getViewModel().userDataRepository.isFirstLaunch()) {
            AnalyticsLogger.logEvent("ufo_home")
        }
        // The flag is set before the event is logged, so launch_home is sent only while the
        // repository still reports the flag as false.
        if (!repository.launchHomeLogged) {
            repository.launchHomeLogged = true
            AnalyticsLogger.logEvent("launch_home")
        }
        // View.post queues the runnable on the main thread, so it runs after initViews returns
        // rather than inside it.
        binding!!.cardFile.post(HomeDelayedRunnable(this, 0))
    }

    override fun initListeners() {
        val config = AdManager.configLazy

        // The first interstitial starts loading here, ahead of any showInterstitialAd call.
        AdManager.preloadFirstInterstitial(requireContext())
        bannerAdViewModel.setContainer(binding!!.flBanner)

        // The banner is loaded only once; later calls show the fallback layout instead.
        if (!bannerLoaded) {
            bannerLoaded = true
            bannerAdViewModel.loadBanner()
        } else {
            val view = layoutInflater.inflate(
                R.layout.home_banner_placeholder,
                binding!!.flBanner,
                false
            )
            binding!!.flBanner.addView(view)
        }
        nativeAdManager.setAdContainer(binding!!.layoutAdNative)
        nativeAdManager.setShimmerLayout(binding!!.layoutShimmer.shimmerContainerNative)

        // Reuses an already loaded native ad, otherwise starts loading one.
        if (nativeAdManager.nativeAd != null) {
            nativeAdManager.updateState(ReadyAd(nativeAdManager.nativeAd!!))
        } else {
            nativeAdManager.updateState(AdLoadCallbacks)
        }
    }

    override fun initObservers() {

        viewLifecycleOwner.lifecycleScope.launch {
            loadAds()
        }
    }

    val backCallback2 = HomeCallback(this, 13)
    override fun goBack() {
        // The preload uses the same unit and ads_native_exit layout as ExitAppDialogFragment's
        // helper, and it runs before navigation so that the helper has an ad to pick up.
        NativeAdPreloader.preload(
            requireActivity(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            R.layout.ads_native_exit,
            getViewModel().hasRewardedAd,
            1
        )
        navigateTo(R.id.action_HomeFragment2_to_exitAppDialogFragment)
    }

    override fun initData() {
        val b = binding!!
        b.ivPremium.apply {
            // The premium icon shows only while AppSettings reports dataChanged as false.
            visibility = if (!AppSettings.getInstance().dataChanged) View.VISIBLE else View.GONE
            setOnClickListener(HomeClickListener(this@HomeFragment, 0))
        }
        // Each card opens the job its name and its logged event name: scan all, photos, videos,
        // other files, recovered files.
        b.cardScan.setOnClickListener(HomeClickListener(this, 4))
        b.cardPhoto.setOnClickListener(HomeClickListener(this, 1))
        b.buttonVideoRecovery.setOnClickListener(HomeClickListener(this, 2))
        b.buttonOtherMelbeNex.setOnClickListener(HomeClickListener(this, 3))
        b.cardFile.setOnClickListener(HomeClickListener(this, 5))

        // POST_NOTIFICATIONS became a runtime permission in API 33, so older versions skip the
        // request. A result of 0 from checkSelfPermission is PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    getSafeContext(),
                    "android.permission.POST_NOTIFICATIONS"
                ) != 0
            ) {
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    /**
     * NONE skips locking, which works because lifecycle callbacks read this only on the main
     * thread. The first read resolves the view model through Koin.
     */
    private val premiumViewModel: AdStateViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        { getViewModel<AdStateViewModel>() }
    )

    fun getViewModel(): AdStateViewModel {
        return premiumViewModel
    }

    fun refreshAds() {
        val hasAppOpenAd = getViewModel().hasAppOpenAd
        NativeAdPreloader.preload(
            requireActivity(),
            "ca-app-pub-0000000000000000/0000000003",
            R.layout.ads_native_next_screen,
            hasAppOpenAd,
            1
        )
        // The interstitial is shown right after the preload, and HomeActionLambda index 3 is the
        // action that runs through the callback.
        showInterstitialAd(HomeActionLambda(this, 3))
    }

    val mainHandler = Handler(Looper.getMainLooper())

    // Removes the banner AdView from its container once a banner id is set.
    fun destroyBannerAd() {
        // A null or empty banner id returns early, so nothing is removed.
        val adViewId = bannerAdViewModel.adUnitData.value as String?
        if (adViewId.isNullOrEmpty()) return

        val parentLayout: ViewGroup = binding!!.flBanner
        // Only the first AdView is removed. The placeholder inflated in initListeners is not an
        // AdView and stays in flBanner.
        val bannerAdView = parentLayout.children.filterIsInstance<AdView>().firstOrNull()

        bannerAdView?.let {
            // destroy() releases the AdView's resources before the view is detached from the
            // container.
            it.destroy()
            parentLayout.removeView(it)
        }

    }

    fun showInterstitialAd(action: HomeActionLambda) {
        // The banner is removed before the interstitial is requested, so no banner is left in
        // flBanner behind it.
        destroyBannerAd()
        val config = AdManager.configLazy
        AdManager.showHomeInterstitial(
            requireActivity(),
            ActionCallback(action, 1),
            InterstitialFallback
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
