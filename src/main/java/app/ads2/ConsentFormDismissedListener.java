package app.ads2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.Unit;

import app.coroutine.Continuation;
import app.coroutine.ConsentCallback;
import app.unsigned.ConsentResultHolder;
import app.consent.ConsentError;
import app.consent.ConsentResult;
import app.consent.ConsentSuccess;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Continuation callback;

    public ConsentFormDismissedListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        ConsentResult result;
        if (error != null) {
            result = new ConsentError(error);
        } else {
            Unit unit = Unit.INSTANCE;
            result = new ConsentSuccess(unit);
        }
        Continuation continuation = callback;
        ConsentResultHolder.Companion companion = ConsentResultHolder.companion;
        continuation.resumeWith(result);
    }
}
