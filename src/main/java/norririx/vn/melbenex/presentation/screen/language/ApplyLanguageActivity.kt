package norririx.vn.melbenex.presentation.screen.language

import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.os.Environment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import norririx.vn.melbenex.presentation.screen.permission.PermissionActivity
import app.ui.base.ActivityNavigator
import app.ui.util.FeatureFlags
import app.prefs.RemoteUiDataStore
import core.ColorResources
import app.databinding.AbstractGradientButtonBinding
import helpers.STORAGE_PERMISSIONS
import helpers.logEvent
import helpers.makeGone
import helpers.makeVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import language.ApplyLanguageCollector
import language.ApplyLanguageCoroutine
import app.language.LanguageDataCollector
import app.language.LanguageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen shown while the chosen language is applied. It then routes on to onboarding, the main
 * screen or the permission screen.
 */
class ApplyLanguageActivity : ActivityNavigator() {

    val viewModel: LanguageViewModel by viewModel()

    var pendingJob: Job? = null


    override fun getLayoutId(): Int = R.layout.activity_apply_language

    override fun onPostCreate() {
        lifecycleScope.launch(block = ApplyLanguageCoroutine(this@ApplyLanguageActivity))
    }

    /**
     * The first launch (launch count 0) always goes to onboarding. Later launches go there again
     * only when the feature is active, onboarding is not completed and the launch count is at
     * least 2. Every other case goes to the main screen if storage access is granted, otherwise to
     * the permission screen.
     */
    fun navigateNext() {
        val isOnboard = viewModel.isFeatureActive &&
                !viewModel.userDataRepository.isOnboardingCompleted() &&
                viewModel.userDataRepository.getLaunchCount() >= 2

        if (viewModel.userDataRepository.getLaunchCount() == 0 || isOnboard) {
            startActivityWithFade(OnBoardingActivity::class.java)
        } else {
            // Below Android 11 the runtime storage permissions are checked, from Android 11 on all-files access
            val hasPermission = if (!FeatureFlags.isAndroid11OrAbove()) {
                // Every listed permission must be granted, and an empty list counts as granted.
                STORAGE_PERMISSIONS.all {
                    ColorResources.checkSelfPermission(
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



    /**
     * Cancels the collector started in initViews so it does not outlive the activity.
     */
    override fun onDestroy() {
        pendingJob?.cancel()
        pendingJob = null
        super.onDestroy()
    }

    override fun initViews() {
        if (viewModel.userDataRepository.shouldLogFunnelEvents()) {
            logEvent("ufo_apply_language")
        }
        // Only the remote value "next" shows btDone. Any other value, including the default
        // "tick", shows btTickDone instead.
        when (viewModel.remoteLogicRepository.getString(RemoteUiDataStore.languageNextTick, "tick")) {
            "next" -> {
                (binding as AbstractGradientButtonBinding).btDone.makeVisible()
                (binding as AbstractGradientButtonBinding).btTickDone.makeGone()
            }

            else -> {
                (binding as AbstractGradientButtonBinding).btDone.makeGone()
                (binding as AbstractGradientButtonBinding).btTickDone.makeVisible()
            }
        }
        // Spin the loading indicator endlessly
        ObjectAnimator.ofFloat((binding as AbstractGradientButtonBinding).progressBar, "rotation", 0f, 360f).apply {
            // One full turn every 500 ms.
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        with((binding as AbstractGradientButtonBinding).childBinding) {
            tvApplyingLanguage.isSelected = true
            tvPleaseWaitAMoment.isSelected = true
        }
        // Loading runs in the view model's scope, while the collector below is tied to this
        // activity's lifecycle.
        viewModel.viewModelScope.launch(block = LanguageDataCollector(viewModel))
        // Any earlier collector is cancelled first, so at most one runs if initViews is called
        // again.
        pendingJob?.cancel()
        pendingJob = null
        pendingJob = lifecycleScope.launch(block = ApplyLanguageCollector(this@ApplyLanguageActivity))
        (binding as AbstractGradientButtonBinding).btDone.setOnClick {
            navigateNext()
        }

        (binding as AbstractGradientButtonBinding).btTickDone.setOnClickListener {
            navigateNext()
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
