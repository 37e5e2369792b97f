package app.ads2;

import com.google.android.ump.ConsentInformation;

import kotlin.Unit;

import app.coroutine.Continuation;
import app.coroutine.ConsentCallback;
import app.unsigned.ConsentResultHolder;
import app.consent.ConsentSuccess;

public final class ConsentInfoUpdatedListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Continuation callback;

    public ConsentInfoUpdatedListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Unit unit = Unit.INSTANCE;
        ConsentSuccess result = new ConsentSuccess(unit);
        Continuation continuation = callback;
        ConsentResultHolder.Companion companion = ConsentResultHolder.companion;
        continuation.resumeWith(result);
    }
}
