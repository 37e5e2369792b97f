/*
 * Turns the callback-based User Messaging Platform (UMP) consent API into suspend calls that
 * return a ConsentResult. requestConsent refreshes the consent information first. If that succeeds
 * and no ad consent is stored in ConsentPreferences, it hands over to gatherConsent, which loads
 * the consent form and shows it. Each UMP listener is given the coroutine continuation, so a call
 * suspends until one of them resumes it. Errors are logged locally and to Firebase Analytics, and
 * requestConsent converts the numeric FormError codes into FormErrorType values.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import androidx.core.os.bundleOf
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import consent.ConsentResult
import kotlin.coroutines.suspendCoroutine

/**
 * This class loads the privacy form and handles the consent collection logic with UMP when
 * necessary.
 */
class AdsConsentManager(activity: SplashActivity) {
    /**
     * The activity reference to execute UMP SDK functions
     */
    private val activity: Activity = activity

    /**
     * The consent information from the UMP SDK
     */
    val consentInformation by lazy { UserMessagingPlatform.getConsentInformation(this.activity) }


    /**
     * Does nothing for a successful result. For a ConsentError it logs the code and message and
     * sends an analytics event named by s that carries error_code and error_msg.
     */
    private fun logConsentResult(result: ConsentResult, s: String) {
        if (result is ConsentResult.ConsentError) {
            // The error must hold a FormError, because this cast throws for any other type.
            val umpError = result.error as FormError
            val error = umpError.errorCode
            val msg = umpError.message
            val log = String.format("%s: %s", error, msg)
            Log.w("AdsConsentManager2", log)
            FirebaseAnalytics.getInstance(activity)
                .logEvent(s, bundleOf("error_code" to error, "error_msg" to msg))
        }
    }

    /**
     * Loads the consent form and shows it when the user has not given consent yet.
     * @return the consent error if UMP returns one, otherwise the result of the consent form
     */

    suspend fun gatherConsent(): ConsentResult {
        // The load-success and load-failure listeners both hold this continuation, and the
        // coroutine continues with whichever result they resume it with.
        return suspendCoroutine<ConsentResult> { continuation ->
            UserMessagingPlatform.loadConsentForm(
                activity,
                ConsentFormLoadedListener(continuation),
                ConsentFormLoadFailedListener(continuation)
            )
        }.let { result ->
            if (result is ConsentResult.ConsentError)
                // A load error becomes the function's result here, so the form is never shown.
                return@let result

            // On success the value is expected to be the loaded ConsentForm.
            val form = (result as ConsentResult.ConsentSuccess).value as ConsentForm
            // The form is still loaded when consent is already stored, but it is not shown.
            if (ConsentPreferences.hasAdConsent(activity))
                return ConsentResult.ConsentSuccess(Unit)

            // Suspends until the dismissal listener resumes with the outcome of the form.
            return suspendCoroutine<ConsentResult> { continuation ->
                form.show(activity, ConsentFormDismissedListener(continuation))
            }.also {
                // Only an error from the dismissal produces an ump_consent_failed event.
                logConsentResult(it, "ump_consent_failed")
            }.also {
                // Reads the consent flag after the form closes, so the event reports the stored
                // state at that moment.
                FirebaseAnalytics.getInstance(activity)
                    .logEvent(
                        "ump_consent_result",
                        bundleOf("consent" to ConsentPreferences.hasAdConsent(activity))
                    )
            }
        }
    }


    /**
     * When the cached status is NOT_REQUIRED and debug is off, this skips the network request and
     * returns success. With debug on, it forces EEA geography for the test device. With resetCache
     * on, it clears the stored consent state first. Errors are mapped to FormErrorType.
     */
    suspend fun requestConsent(
        debug: Boolean,
        debugDeviceId: String,
        resetCache: Boolean
    ): ConsentResult {
        // Without debugging, nothing is requested when consent is not required
        if (consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED || debug)
        {

            // ConsentDebugSettings
            val debugSettingsBuilder = ConsentRequestParameters.Builder().also { b ->
                if (debug) b.setConsentDebugSettings(
                    ConsentDebugSettings.Builder(activity)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .addTestDeviceHashedId(debugDeviceId)
                        .build()
                )
            }

            // The request always declares that the user is not under the age of consent.
            val requestParams = debugSettingsBuilder.setTagForUnderAgeOfConsent(false).build()
            // The reset must come before the update request so that the request starts from
            // cleared state.
            if (resetCache) consentInformation.reset()

            return suspendCoroutine<ConsentResult> { continuation ->
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    requestParams,
                    ConsentInfoUpdatedListener(continuation),
                    ConsentInfoUpdateFailedListener(continuation)
                )
            }.let { result ->
                val output = if (result is ConsentResult.ConsentSuccess)
                // If the consent information request succeeded, ask for user consent unless it was already given
                    if (ConsentPreferences.hasAdConsent(activity)) ConsentResult.ConsentSuccess(Unit)
                    else gatherConsent()
                else result
                // Logs errors from either the info update or gatherConsent under
                // ump_request_failed. A dismissal error is therefore logged a second time.
                return output.also {
                    logConsentResult(it, "ump_request_failed")
                }.let {
                    // A success is re-wrapped with the same value.
                    return@let if (it is ConsentResult.ConsentSuccess)
                        ConsentResult.ConsentSuccess(it.value)
                    else {
                        // Example: code 2 becomes INTERNET_ERROR. A code outside 1 to 4 throws
                        // IllegalArgumentException from this suspend function instead of returning
                        // an error result.
                        val errorCode = ((it as ConsentResult.ConsentError).error as FormError).errorCode
                        ConsentResult.ConsentError(
                            when (errorCode) {
                                1 -> FormErrorType.INTERNAL_ERROR
                                2 -> FormErrorType.INTERNET_ERROR
                                3 -> FormErrorType.INVALID_OPERATION
                                4 -> FormErrorType.TIME_OUT
                                else -> throw IllegalArgumentException("Unknown umpErrorCode $errorCode")
                            }
                        )
                    }
                }

            }
        }

        // Reached only when consent is not required and debug is off.
        return ConsentResult.ConsentSuccess(Unit)
    }

}
