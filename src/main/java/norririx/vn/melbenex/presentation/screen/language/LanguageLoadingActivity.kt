package norririx.vn.melbenex.presentation.screen.language

import android.view.View
import androidx.lifecycle.lifecycleScope
import norririx.vn.melbenex.model.LanguageModel
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ActivityLanguageBinding
import unnamed.AnalyticsLogger
import unnamed.LanguageLoadingInitializer
import unnamed.LanguageLoadingTask
import unnamed.Navigator
import unnamed.ScreenLogger
import unnamed.ScreenType

/**
 * Loading variant of the language screen: it shows the progress indicator and runs a load task
 * while the screen is visible.
 */
class LanguageLoadingActivity : LanguageActivity() {
    private var loadJob: Job? = null
    private val logger by lazy(LanguageLoadingInitializer(this, 0))
    private val helperLazy by lazy(LanguageLoadingInitializer(this, 1))

    override fun trackNativeLoading() {
        // Any failure here, including a failed cast of the logger, is only logged to Crashlytics
        // and never crashes the screen.
        val result = runCatching {
            val screenLogger = logger as ScreenLogger
            screenLogger.setScreenName("NativeLoadingLanguage")
            screenLogger.log()
        }
        result.exceptionOrNull()?.let { error ->
            Firebase.crashlytics.log("NativeLoadingLanguage: ${error.message}")
        }
    }

    override fun onLanguageSelected(languageItem: LanguageModel) {
        languageAdapter?.selectLanguage(languageItem)
        // Kept on the helper as well as the adapter so the choice outlives the adapter's own
        // selection state.
        helper().selectedLanguage = languageItem
    }

    override fun openOnboarding() {
        Navigator.openScreen(this, ScreenType.ONBOARDING, 3, 8)
    }

    override fun logLoadingScreen() {
        AnalyticsLogger.logEvent("ufo_language_loading")
    }

    override fun onResume() {
        super.onResume()
        // Cancels any earlier job first, so repeated resumes never leave two load tasks running.
        loadJob?.cancel(null)
        loadJob = lifecycleScope.launch(block = LanguageLoadingTask(this, null))
    }

    override fun onStop() {
        // Cancelled before super.onStop so the task stops as soon as the screen leaves view, and
        // onResume starts a fresh one.
        loadJob?.cancel(null)
        super.onStop()
    }

    override fun initView() {
        super.initView()
        (viewBinding() as ActivityLanguageBinding).progressIndicator.visibility = View.VISIBLE
        (viewBinding() as ActivityLanguageBinding).tvLoading.visibility = View.VISIBLE
    }
}
