package app.language

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import norririx.vn.melbenex.GlobalApplication
import norririx.vn.melbenex.presentation.screen.language.ApplyLanguageActivity

/**
 * The work of the screen shown while the chosen language is applied: the stored language_code is
 * applied to the application (its configuration and the default locale), the screen stays for
 * APPLY_DELAY_MS, then the app goes on to the next screen.
 */
class ApplyLanguageCoroutine(private val activity: ApplyLanguageActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without an application instance the locale can't be applied, so this throws instead of
        // moving on in the old language.
        val application = GlobalApplication.application ?: throw RuntimeException("Application context mustn't null")
        application.wrapContextWithLocale(application)
        // The wait starts after the locale is applied, so the next screen always starts in it;
        // 2000 ms is how long this screen stays at least.
        delay(APPLY_DELAY_MS)
        activity.navigateNext()
    }

    companion object {
        const val APPLY_DELAY_MS = 2000L
    }
}
