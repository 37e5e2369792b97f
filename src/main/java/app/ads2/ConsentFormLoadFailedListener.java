/*
 * Resumes a waiting coroutine with ConsentError when a consent form fails to load.
 */
package app.ads2;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.coroutines.Continuation;
import consent.ConsentResult.ConsentError;

public final class ConsentFormLoadFailedListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Continuation callback;

    public ConsentFormLoadFailedListener(Continuation callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        // The FormError is wrapped without a null check and passed to resumeWith, which must be
        // called at most once per continuation.
        ConsentError result = new ConsentError(error);
        Continuation continuation = callback;
        continuation.resumeWith(result);
    }
}
