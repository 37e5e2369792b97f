/*
 * Asks for storage access, on Android 11 and above through a consent dialog that opens the
 * all-files access settings page, and below that through a runtime request for
 * REQUIRED_STORAGE_PERMISSIONS. Each route reports back through its own launcher, which records a
 * grant or a denial in the view model shared with PermissionFragment. observeData watches
 * isPermissionGranted and moves on once it turns true. The launchers are set up as property
 * initializers because registerForActivityResult must be called before the fragment is created.
 * The buttons here ask for access directly instead of opening another screen.
 */
package norririx.vn.melbenex.presentation.screen.permission

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.promo.ConsentDialog
import app.helpers.AnalyticsLogger
import app.helpers.REQUIRED_STORAGE_PERMISSIONS
import app.helpers.checkStoragePermissionsGranted
import app.helpers.setOnThrottledClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.screen.PermissionDupAction
import permission.screen.PermissionResultHandler
import permission.screen.permissionDupScrollToSaved
import utils.isAndroid11OrAbove

class PermissionDupFragment : PermissionFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    // ✅ Settings Launcher for Android 11+
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (checkStoragePermissionsGranted(requireContext())) {
            // A grant the view model already holds is not recorded again, so coming back from
            // settings after an earlier grant does not count as new.
            if (!getPermissionViewModel().isPermissionGranted.value)
                getPermissionViewModel().handlePermissionGranted(isJustGranted = true)
        } else {
            // After a refusal in settings, the storage row is refreshed so it shows the current
            // state.
            getPermissionViewModel().handlePermissionDenied()
            updatePermissionState()
        }
    }

    // ✅ Multiple Permissions Launcher
    private val multiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        // The handler moves on after a grant and offers the settings page after a refusal for good.
        PermissionResultHandler(this, 1).onActivityResult(result)
        // Every requested permission must be granted; for example, read granted but write refused
        // gives false.
        val isGranted = result.isNotEmpty() && result.values.all { it }
        // An empty result comes from a cancelled request and counts as denied.
        if (isGranted) {
            getPermissionViewModel().handlePermissionGranted(isJustGranted = true)
        } else {
            getPermissionViewModel().handlePermissionDenied()
        }
    }

    /**
     * The single MANAGE_EXTERNAL_STORAGE request of PermissionDupAction (its last action).
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { PermissionResultHandler(this, 0).onActivityResult(it) }

    /**
     * Built on the first request and reused after that, so repeated taps show the same dialog.
     */
    private var rationaleDialog: ConsentDialog? = null

    override fun initViews() {
        // The analytics event is logged only while the repository still reports a first open.
        if (getPermissionViewModel().userDataRepository.isFirstOpen()) {
            AnalyticsLogger.logEvent("ufo_permission_dup")
        }

        // The request starts as soon as the views are set up, without waiting for a tap.
        requestStoragePermission()
    }

    override fun observeData() {
        lifecycleScope.launch(Dispatchers.Main, block = permissionDupScrollToSaved(this))
        lifecycleScope.launch(Dispatchers.Main) {
            // Once access is granted, the app goes on to the paywall or main.
            getPermissionViewModel().isPermissionGranted.collect { if (it) PermissionDupAction(this@PermissionDupFragment, 1).invoke() }
        }
    }

    /**
     * A grant from the request (PermissionResultHandler) is recorded, which moves the screen on.
     */
    fun onPermissionGranted() {
        getPermissionViewModel().handlePermissionGranted(isJustGranted = true)
    }

    override fun initData() {
        super.initData()
        binding!!.apply {
            btnContinue.setOnThrottledClickListener {
                // Once access is held, Continue does nothing here; the isPermissionGranted
                // collector moves the screen on.
                if (!checkStoragePermissionsGranted(requireContext())) {
                    requestStoragePermission()
                }
            }
            storageAction.setOnClick {
                requestStoragePermission()
            }
        }
    }

    fun requestStoragePermission() {
        if (isAndroid11OrAbove()) {
            // The dialog's action builds a settings intent aimed at this app's own package.
            if (rationaleDialog == null) {
                rationaleDialog = ConsentDialog(
                    getSafeContext(),
                    {
                        val permissionIntent = Intent(
                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            ("package:" + requireContext().packageName).toUri()
                        )
                        // If the per-app settings page cannot be launched, the general all-files
                        // access list opens instead; both go through settingsLauncher, so their
                        // results are handled the same way.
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
            // Below Android 11 the runtime permissions are requested directly, with no dialog.
            multiplePermissionsLauncher.launch(REQUIRED_STORAGE_PERMISSIONS)
        }

    }

}
