package norririx.vn.melbenex.presentation.screen.permission

import app.ads.AdLoaderHelper
import app.ads.AdManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import norririx.vn.melbenex.R
import app.ui.base.FragmentHolder
import app.databinding.PermissionFragmentBinding
import app.helpers.AnalyticsLogger
import app.helpers.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nativead.NativeAdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.isAndroid11OrAbove
import permission.screen.PermissionDupViewModel

/**
 * Base permission screen. It shows storage access status, and its buttons open the file list.
 */
open class PermissionFragment : FragmentHolder<PermissionFragmentBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val permissionViewModel: PermissionDupViewModel by viewModel()
    /**
     * Created lazily because requireActivity() needs the fragment to be attached. The first use
     * must come after attach.
     */
    val adsViewModel: AdsViewModel by lazy {
        AdsViewModelFactory.create(
            owner = this,
            strategy = NativeStrategy.ONCE_PER_SCREEN,
            screen = Screen.PERMISSION,
            activity = requireActivity()
        )
    }

    /**
     * Final, so every subclass inflates the layout that PermissionFragmentBinding expects.
     */
    final override fun getLayoutId(): Int = R.layout.fragment_permission

    override fun initViews() {
        if (getPermissionViewModel().prefs.isFirstTime()) {
            AnalyticsLogger.logEvent("ufo_permission")
        }

        AdLoaderHelper.loadBannerAd(requireActivity(), 1)
        AdManager.preloadFirstInterstitial(requireActivity())

        (adsViewModel as NativeAdHelper).addAdCallback { adState ->
            when (adState) {
                AdState.FAILED -> {
                    ViewUtils.makeGone(binding.nativeAd)
                }

                AdState.LOADING -> {
                    ViewUtils.makeVisible(binding.nativeAd)
                }

                AdState.LOADED -> {

                }
            }
        }
    }

    fun updatePermissionState() {
        val ctx = requireContext()
        // Below Android 11, every listed runtime permission must be granted. From Android 11, only
        // all-files access counts.
        val isGranted = if (!isAndroid11OrAbove()) {
            ViewUtils.REQUIRED_STORAGE_PERMISSIONS.all { permission ->
                ContextCompat.checkSelfPermission(
                    ctx, permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            Environment.isExternalStorageManager()
        }

        binding.storageAction.setChecked(isGranted)
        // Disabled once access is granted, so the toggle cannot start another request.
        binding.storageAction.setEnable(!isGranted)
    }

    final override fun initObservers() {
        lifecycleScope.launch {
        }
    }

    final override fun goBack() {
        getHostActivity().apply {
            finish()
            // Set right after finish() so the animation applies to this activity's exit.
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left)
        }
    }

    override fun initData() {
        binding.apply {
            ViewUtils.setOnThrottledClickListener(btnContinue) {
                val intent = Intent(requireContext(), AllFileListActivity::class.java)
                startActivity(intent)
            }
            storageAction.setOnClick {
                val intent = Intent(requireContext(), AllFileListActivity::class.java)
                startActivity(intent)
            }
        }
    }

    fun getPermissionViewModel() = permissionViewModel

    open fun observeData() {
        lifecycleScope.launch(Dispatchers.Main) {
        }
    }

    /**
     * The ad callbacks touch binding.nativeAd, so they are removed together with the view.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        (adsViewModel as NativeAdHelper).unregisterAllAdCallbacks()
    }

    final override fun onResume() {
        super.onResume()
        // Checked again on every resume, which covers coming back from Settings or from the
        // permission dialog.
        updatePermissionState()
    }

}
