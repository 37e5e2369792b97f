package app.ads2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import app.coroutine.Continuation;
import app.coroutine.ConsentCallback;
import app.unsigned.ConsentResultHolder;
import app.consent.ConsentSuccess;

// Helper for adapting async callbacks to coroutines
public final class ConsentFormLoadedListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Continuation callback;

    public ConsentFormLoadedListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        ConsentSuccess result = new ConsentSuccess(form);
        Continuation continuation = callback;
        ConsentResultHolder.Companion companion = ConsentResultHolder.companion;
        continuation.resumeWith(result);
    }
}
