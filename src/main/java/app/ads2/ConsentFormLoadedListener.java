/*
 * Resumes a waiting coroutine with ConsentSuccess carrying the loaded ConsentForm, so the
 * suspended code can show that form.
 */
package app.ads2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.coroutines.Continuation;
import consent.ConsentResult.ConsentSuccess;

// Helper for adapting async callbacks to coroutines
public final class ConsentFormLoadedListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Continuation callback;

    public ConsentFormLoadedListener(Continuation callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        // The form itself becomes the success value, unlike the update and dismiss listeners,
        // which return Unit.
        ConsentSuccess result = new ConsentSuccess(form);
        Continuation continuation = callback;
        continuation.resumeWith(result);
    }
}
