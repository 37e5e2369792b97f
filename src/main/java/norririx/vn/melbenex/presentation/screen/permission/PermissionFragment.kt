/*
 * Shows whether storage access is held, refreshing the storage row each time the screen resumes.
 * On setup it loads a banner ad and preloads an interstitial. initObservers is final: it launches
 * the shared observer coroutine and then calls observeData, the hook that subclasses such as
 * PermissionDupFragment override. Subclasses reach the Koin-provided view model through
 * getPermissionViewModel.
 */
package norririx.vn.melbenex.presentation.screen.permission

import app.ads.AdLoaderHelper
import app.ads.AdManager
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import norririx.vn.melbenex.R
import app.ui.base.FragmentHolder
import app.databinding.PermissionFragmentBinding
import app.helpers.AnalyticsLogger
import app.helpers.REQUIRED_STORAGE_PERMISSIONS
import app.helpers.setOnThrottledClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.nativead.NativeAdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.isAndroid11OrAbove
import permission.screen.PermissionDupViewModel
import permission.screen.PermissionNavigationAction
import permission.screen.permissionObserveCoroutine
import permission.screen.permissionScrollToViewCoroutine

/**
 * Base permission screen. It shows storage access status, and its buttons open the second
 * permission screen (PermissionNavigationAction), which asks for access.
 */
open class PermissionFragment : FragmentHolder<PermissionFragmentBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Resolved through Koin on first access and scoped to this fragment.
     */
    private val permissionViewModel: PermissionDupViewModel by viewModel()
    val nativeAdLoader: NativeAdHelper by lazy {
        PermissionNavigationAction(this, 0).invoke() as NativeAdHelper
    }

    /**
     * Builds the screen's native ad (PermissionNavigationAction flag 0), once, when the ad state
     * first asks for it.
     */
    fun prepareNativeAd() {
        nativeAdLoader
    }

    final override fun getLayoutId(): Int = R.layout.fragment_permission

    override fun initViews() {
        if (getPermissionViewModel().userDataRepository.isFirstOpen()) {
            AnalyticsLogger.logEvent("ufo_permission")
        }

        // Ads load here once, when the views are set up, not on every resume.
        AdLoaderHelper.loadBannerAd(requireActivity(), 1)
        AdManager.preloadFirstInterstitial(requireActivity())
    }

    /**
     * The check depends on the Android version: below 11 every runtime permission must be granted,
     * and from 11 on only all-files access counts. For example, on Android 12 with runtime
     * permissions granted but no all-files access, the row stays unchecked.
     */
    fun updatePermissionState() {
        val ctx = requireContext()
        val isGranted = if (!isAndroid11OrAbove()) {
            REQUIRED_STORAGE_PERMISSIONS.all { permission ->
                ContextCompat.checkSelfPermission(
                    ctx, permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            Environment.isExternalStorageManager()
        }

        // The row is checked and disabled together, so a granted row cannot be tapped again.
        binding!!.storageAction.setChecked(isGranted)
        binding!!.storageAction.setEnable(!isGranted)
    }

    final override fun initObservers() {
        // The shared observer is launched before the subclass hook runs.
        lifecycleScope.launch {
            permissionObserveCoroutine(this@PermissionFragment).invoke(this)
        }
        observeData()
    }

    /**
     * Back closes the host screen and plays the slide animations.
     */
    final override fun goBack() {
        navigator.apply {
            finish()
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left)
        }
    }

    override fun initData() {
        binding!!.apply {
            btnContinue.setOnThrottledClickListener {
                // Continue and the storage row both open the second permission screen (flag 2).
                PermissionNavigationAction(this@PermissionFragment, 2).invoke()
            }
            storageAction.setOnClick {
                PermissionNavigationAction(this@PermissionFragment, 2).invoke()
            }
        }
    }

    // Named apart on the JVM from the private property's own getter.
    @JvmName("permissionViewModelOf")
    fun getPermissionViewModel() = permissionViewModel

    /**
     * Default hook: it scrolls the view. Subclasses replace it.
     */
    open fun observeData() {
        lifecycleScope.launch(Dispatchers.Main) {
            permissionScrollToViewCoroutine(this@PermissionFragment).invoke(this)
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }

    final override fun onResume() {
        super.onResume()
        // Refreshing on resume shows the current state after returning from settings or a system
        // permission dialog.
        updatePermissionState()
    }

}
