/*
 * Shows a spinning loading screen after a language is chosen and then sends the user on to
 * onboarding, the main screen or the permission screen. onPostCreate starts
 * ApplyLanguageCoroutine. initViews picks which of two controls is shown, starts the spinner and
 * scrolling labels, and launches two collectors. The one in lifecycleScope is kept in pendingJob
 * so it can be replaced or cancelled in onDestroy. Both controls call navigateNext, which holds
 * the routing rules.
 */
package norririx.vn.melbenex.presentation.screen.language

import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import android.animation.ObjectAnimator
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.permission.PermissionActivity
import app.ui.base.BaseActivity
import app.prefs.RemoteUiDataStore
import app.databinding.AbstractGradientButtonBinding
import app.helpers.REQUIRED_STORAGE_PERMISSIONS
import app.helpers.AnalyticsLogger.logEvent
import app.helpers.makeGone
import app.helpers.makeVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.language.ApplyLanguageCollector
import app.language.ApplyLanguageCoroutine
import app.language.collectLanguageData
import app.language.LanguageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ApplyLanguageActivity : BaseActivity<AbstractGradientButtonBinding>() {

    val viewModel: LanguageViewModel by viewModel()

    /**
     * The ApplyLanguageCollector job. Keeping it here lets initViews cancel a previous run before
     * starting another, and lets onDestroy stop it.
     */
    var pendingJob: Job? = null

    override fun getLayoutId(): Int = R.layout.fragment_apply_language

    override fun onPostCreate() {
        lifecycleScope.launch(block = ApplyLanguageCoroutine(this@ApplyLanguageActivity))
    }

    /**
     * Routing order: a first open (count 0) or an onboarding case goes to onboarding; otherwise
     * storage access decides between main and permission. For example, open count 1 with
     * onboarding unfinished skips onboarding, because the onboarding case needs at least 2. Open
     * count 3 with the feature active and onboarding unfinished goes to onboarding.
     */
    fun navigateNext() {
        val isOnboard = viewModel.isFeatureActive &&
                !viewModel.userDataRepository.isOnboardingCompleted() &&
                viewModel.userDataRepository.getOpenCount() >= 2

        if (viewModel.userDataRepository.getOpenCount() == 0 || isOnboard) {
            startActivityWithFade(OnBoardingActivity::class.java)
        } else {
            // Below Android 11 the runtime storage permissions are checked, from Android 11 on all-files access
            val hasPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Every permission in the list must be granted. One denied entry sends the user to
                // the permission screen.
                REQUIRED_STORAGE_PERMISSIONS.all {
                    ContextCompat.checkSelfPermission(
                        this@ApplyLanguageActivity,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }
            } else {
                Environment.isExternalStorageManager()
            }
            if (hasPermission) {
                startActivityWithFade(MainActivity::class.java)
            } else {
                startActivityWithFade(PermissionActivity::class.java)
            }
        }
    }

    override fun onDestroy() {
        // Cancelled and cleared before super.onDestroy, so the collector does not outlive the
        // screen through this reference.
        pendingJob?.cancel()
        pendingJob = null
        super.onDestroy()
    }

    override fun initViews() {
        if (viewModel.userDataRepository.isFirstOpen()) {
            // Logged only while the repository reports a first open.
            logEvent("ufo_apply_language")
        }
        // A remote value of "next" shows the gradient button. Any other value, including the
        // default "tick", shows the icon instead.
        when (viewModel.remoteLogicRepository.getString(RemoteUiDataStore.languageNextTick, "tick")) {
            "next" -> {
                binding.gradientButton.makeVisible()
                binding.iconView.makeGone()
            }

            else -> {
                binding.gradientButton.makeGone()
                binding.iconView.makeVisible()
            }
        }
        // Spin the loading indicator endlessly
        ObjectAnimator.ofFloat(binding.progressBar, "rotation", 0f, 360f).apply {
            // One full turn every 500 ms, repeated until the view goes away.
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        // "Applying language" and "Please wait a moment" scroll when they do not fit.
        with(binding) {
            // A TextView only marquees while selected, so both labels are selected here.
            labelView.isSelected = true
            ActivityCompat.requireViewById<TextView>(this@ApplyLanguageActivity, R.id.tvApplyLanguageTitle).isSelected = true
        }
        // Runs in the view model's scope, not the activity's. It is not tracked by pendingJob and
        // is not cancelled in onDestroy.
        viewModel.viewModelScope.launch { collectLanguageData(viewModel) }
        // Stops any earlier collector so at most one ApplyLanguageCollector runs per activity.
        pendingJob?.cancel()
        pendingJob = null
        pendingJob = lifecycleScope.launch(block = ApplyLanguageCollector(this@ApplyLanguageActivity))
        // Both controls route the same way, so whichever one the remote value made visible behaves
        // identically.
        binding.gradientButton.onClick = {
            navigateNext()
        }

        binding.iconView.setOnClickListener {
            navigateNext()
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
