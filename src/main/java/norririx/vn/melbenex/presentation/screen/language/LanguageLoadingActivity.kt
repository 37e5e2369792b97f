package norririx.vn.melbenex.presentation.screen.language

import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import norririx.vn.melbenex.model.LanguageModel
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.helpers.AnalyticsLogger

/**
 * Loading variant of the language screen: it shows the progress indicator and runs a load task
 * while the screen is visible.
 */
class LanguageLoadingActivity : LanguageActivity() {
    private var loadJob: Job? = null

    fun trackNativeLoading() {
        // Any failure here is only logged to Crashlytics and never crashes the screen.
        val result = runCatching {
            AnalyticsLogger.logEvent("NativeLoadingLanguage")
        }
        result.exceptionOrNull()?.let { error ->
            Firebase.crashlytics.log("NativeLoadingLanguage: ${error.message}")
        }
    }

    override fun onLanguageSelected(languageItem: LanguageModel) {
        adapter?.selectItem(languageItem)
        // Kept on the view model as well as the adapter so the choice outlives the adapter's own
        // selection state.
        viewModel.selectedLanguage = languageItem
    }

    fun openOnboarding() {
        startActivity(Intent(this, OnBoardingActivity::class.java))
    }

    fun logLoadingScreen() {
        AnalyticsLogger.logEvent("ufo_language_loading")
    }

    override fun onResume() {
        super.onResume()
        // Cancels any earlier job first, so repeated resumes never leave two load tasks running.
        loadJob?.cancel(null)
        loadJob = lifecycleScope.launch {
            // The load task of this screen: the loading screen and its native ad are logged.
            logLoadingScreen()
            trackNativeLoading()
        }
    }

    override fun onStop() {
        // Cancelled before super.onStop so the task stops as soon as the screen leaves view, and
        // onResume starts a fresh one.
        loadJob?.cancel(null)
        super.onStop()
    }

    override fun initViews() {
        super.initViews()
        binding.progressIndicator.visibility = View.VISIBLE
        binding.tvLoading.visibility = View.VISIBLE
    }
}
