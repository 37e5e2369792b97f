/*
 * Hosts the main navigation screen and handles the bookkeeping for each launch that comes through
 * the splash screen. When SplashActivity has set its splash mark, onPostCreate clears it and
 * raises the stored session counter. It then either opens UnInstallActivity, if the launch intent
 * asks for it, or checks whether the one-time review dialog is due. initViews asks for an in-app
 * update check once per instance, and onActivityResult uses the outcome of that update flow to
 * decide whether app-open ads may show on resume.
 */
package norririx.vn.melbenex.presentation.screen.main

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdSplashManager
import app.ads2.AppOpenManager
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
import norririx.vn.melbenex.presentation.uninstall.UnInstallActivity
import app.ui.base.BaseActivity
import app.databinding.ActivityMainBinding
import app.promo.ReviewDialog
import home.MainViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.AdConfig
import app.prefs.AppPreferences
import appupdate.UpdateLifecycleCallbacks
import utils.AdUtils

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The dialog is built once and reused, so onPause tests isAdded on the same instance that
     * showReviewIfDue showed.
     */
    private val progressDialog by lazy { ReviewDialog() }
    private val viewModel: MainViewModel by viewModel()
    /**
     * Guards the update check so that it is requested at most once per activity instance, even if
     * initViews runs again.
     */
    private var updateRequested = false

    override fun getLayoutId() = R.layout.activity_main

    override fun initViews() {
        AdSplashManager.getInstance().nativeLoadFlag = true
        // Any exception from the update check is swallowed, so the navigation setup below still
        // runs.
        runCatching {
            if (!updateRequested) {
                updateRequested = true
                UpdateLifecycleCallbacks.get(this).checkUpdateApp(this) { }
            }
        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navHostFragment.navController
    }

    // Shows the review dialog once, on the configured days of app use
    private suspend fun showReviewIfDue() {
        // Rating days, split by comma
        // Ex: 1,2,3,4,5
        val selectedList = try {
            // Entries are matched as exact strings, so they must not contain spaces. If reading
            // the config throws, the days 1 to 5 are used.
            viewModel.adConfig.getConfig().ratingDays.split(",")
        } catch (e: Exception) {
            listOf("1", "2", "3", "4", "5")
        }
        // The day of use is the session number minus one: session 4 gives "3", which passes with
        // the default list.
        val dayOfApp = viewModel.sessionManager.getSessionNumber().minus(1).toString()
        if (!selectedList.contains(dayOfApp)) {
            return
        }
        if (viewModel.sessionManager.isVip()) {
            return
        }
        // Together with the day check, this skips the first two sessions. With the default list,
        // only days 2 to 5 (sessions 3 to 6) can show the dialog.
        if (viewModel.sessionManager.getSessionNumber() < 3) {
            return
        }
        if (viewModel.adConfig.read(AdConfig.KEY_REVIEW_SHOWN, false)) {
            return
        }

        // The flag is stored before the isFinishing check, so a finishing activity still uses up
        // the single showing.
        viewModel.adConfig.write(AdConfig.KEY_REVIEW_SHOWN, true)

        if (!isFinishing) {
            progressDialog.setOnFinish { }
            progressDialog.show(supportFragmentManager, ReviewDialog::class.simpleName)
        }
    }

    override fun onPostCreate() {
        // Resetting the flag keeps a recreated MainActivity from counting the same splash start
        // twice.
        if (SplashActivity.splashShown) {
            SplashActivity.splashShown = false

            if (viewModel.sessionManager.getOpenCount() == 0) {
                AdUtils.putInt(viewModel.sessionManager.preferences, AppPreferences.openAppCountKey, 1)
            }
            // Each start through the splash is one more session; the rating days count sessions.
            AdUtils.putInt(viewModel.sessionManager.preferences, AppPreferences.countSessionKey, viewModel.sessionManager.getSessionNumber() + 1)

            try {
                // A missing extra gives null and a false extra gives false. Both throw into the
                // catch below, so only an explicit true reaches UnInstallActivity.
                val isBool = intent.extras?.getBoolean("KEY_OPEN_UNINSTALL", false)
                if (isBool == null) {
                    throw Exception("Not found KEY_OPEN_UNINSTALL")
                } else if (!isBool) {
                    throw Exception("KEY_OPEN_UNINSTALL = false")
                }
            } catch (e: Throwable) {
                // The review check runs after the session counter write above and then ends the
                // method, so the review path and the uninstall path never both run.
                lifecycleScope.launch {
                    showReviewIfDue()
                }
                return
            }

            startActivity(
                Intent(
                    this@MainActivity,
                    UnInstallActivity::class.java
                )
            )
        }
    }

    /**
     * Updated InApp Result
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 is handled here; every other result only goes to super.
        if (requestCode == 1000) {
            // A successful result turns off app-open ads on resume. Otherwise they stay off only
            // while the update status is "force_update".
            if (resultCode == Activity.RESULT_OK) {
                AppOpenManager.getInstance().isResumeEnabled = false
            } else {
                if (UpdateLifecycleCallbacks.get(this).updateStatus == "force_update") {
                    AppOpenManager.getInstance().isResumeEnabled = false
                } else {
                    AppOpenManager.getInstance().isResumeEnabled = true
                }
            }
            UpdateLifecycleCallbacks.get(this).checkResult(requestCode, resultCode) { }
        }
    }

    override fun onPause() {
        super.onPause()
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once state is
        // saved. The isAdded check skips a dialog that was never shown.
        if (progressDialog.isAdded) {
            progressDialog.dismissAllowingStateLoss()
        }
    }
}
