package app.ads2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.coroutine.Continuation;
import app.coroutine.ConsentCallback;
import app.unsigned.ConsentResultHolder;
import app.consent.ConsentError;

public final class ConsentInfoUpdateFailedListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Continuation callback;

    public ConsentInfoUpdateFailedListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        ConsentError result = new ConsentError(error);
        Continuation continuation = callback;
        ConsentResultHolder.Companion companion = ConsentResultHolder.companion;
        continuation.resumeWith(result);
    }
}
