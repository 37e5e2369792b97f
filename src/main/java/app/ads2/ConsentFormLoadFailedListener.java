package app.ads2;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.coroutine.Continuation;
import app.coroutine.ConsentCallback;
import app.unsigned.ConsentResultHolder;
import app.consent.ConsentError;

/**
 * Bridges a UMP form-load failure to a coroutine. The FormError arrives as a ConsentError value,
 * so the caller resumes normally and must check the result type.
 */
public final class ConsentFormLoadFailedListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Continuation callback;

    public ConsentFormLoadFailedListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        ConsentError result = new ConsentError(error);
        Continuation continuation = callback;
        ConsentResultHolder.Companion companion = ConsentResultHolder.companion;
        continuation.resumeWith(result);
    }
}
