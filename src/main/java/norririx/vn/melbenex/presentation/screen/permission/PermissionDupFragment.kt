package norririx.vn.melbenex.presentation.screen.permission

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.promo.ConsentDialog
import app.helpers.AnalyticsLogger
import app.helpers.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nativead.NativeAdHelper
import utils.isAndroid11OrAbove

class PermissionDupFragment : PermissionFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    // ✅ Settings Launcher for Android 11+
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (ViewUtils.checkStoragePermissionsGranted(requireContext()) && !getPermissionViewModel().isPermissionGranted.value) {
            // A grant is reported as just granted only when the view model has not already
            // recorded one.
            getPermissionViewModel().handlePermissionGranted(isJustGranted = true)
        } else {
            getPermissionViewModel().handlePermissionDenied()
            // Brings the storage toggle in line with the current grant state.
            updatePermissionState()
        }
    }

    // ✅ Multiple Permissions Launcher
    private val multiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val isGranted = result.values.all { it }
        // An empty result also counts as granted, because all() is true when there are no entries.
        if (isGranted) {
            getPermissionViewModel().handlePermissionGranted(isJustGranted = true)
        } else {
            getPermissionViewModel().handlePermissionDenied()
        }
    }

    /**
     * Built on the first request and reused afterwards, so repeated taps show the same dialog.
     */
    private var rationaleDialog: ConsentDialog? = null

    /**
     * This does not call super, so the base banner load, the interstitial preload and the
     * "ufo_permission" event do not run here.
     */
    override fun initViews() {
        if (getPermissionViewModel().prefs.isFirstTime()) {
            AnalyticsLogger.logEvent("ufo_permission_dup")
        }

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
        // Asks for access as soon as the views are set up.
        requestStoragePermission()
    }

    override fun observeData() {
        lifecycleScope.launch(Dispatchers.Main) {
        }
    }

    override fun initData() {
        super.initData()
        binding.apply {
            // Does nothing once storage access is already granted.
            ViewUtils.setOnThrottledClickListener(btnContinue) { _ ->
                if (!ViewUtils.checkStoragePermissionsGranted(requireContext())) {
                    requestStoragePermission()
                }
            }
            storageAction.setOnClick {
                requestStoragePermission()
            }
        }
    }

    /**
     * Turns off user-enabled ad reload before the permission prompt opens.
     */
    fun requestStoragePermission() {
        (adsViewModel as NativeAdHelper).setFlagUserEnableReload(false)

        // From Android 11, all-files access is granted in Settings. Older versions use runtime
        // permissions.
        if (isAndroid11OrAbove()) {
            if (rationaleDialog == null) {
                rationaleDialog = ConsentDialog(
                    requireSafeContext(),
                    {
                        val permissionIntent = Intent(
                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            requireContext().packageName.toUri()
                        )
                        // Tries the app-specific settings page first. If launching throws, the
                        // general all-files access screen opens instead.
                        try {
                            settingsLauncher.launch(permissionIntent)
                        } catch (e: Exception) {
                            settingsLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                        }
                    },
                    1
                )
            }
            rationaleDialog?.show()
        } else {
            multiplePermissionsLauncher.launch(ViewUtils.REQUIRED_STORAGE_PERMISSIONS)
        }

    }

}
