/*
 * Resumes a waiting coroutine with ConsentError when the consent information update fails.
 */
package app.ads2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.coroutines.Continuation;
import consent.ConsentResult.ConsentError;

public final class ConsentInfoUpdateFailedListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Continuation callback;

    public ConsentInfoUpdateFailedListener(Continuation callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // A single resumeWith call hands the error to the suspended caller, which continues on the
        // failure path.
        ConsentError result = new ConsentError(error);
        Continuation continuation = callback;
        continuation.resumeWith(result);
    }
}
