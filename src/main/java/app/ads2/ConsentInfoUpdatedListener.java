/*
 * Resumes a waiting coroutine with ConsentSuccess carrying Unit once consent information has been
 * updated.
 */
package app.ads2;

import com.google.android.ump.ConsentInformation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import consent.ConsentResult.ConsentSuccess;

public final class ConsentInfoUpdatedListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Continuation callback;

    public ConsentInfoUpdatedListener(Continuation callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The update callback has no payload, so Unit marks completion.
        Unit unit = Unit.INSTANCE;
        ConsentSuccess result = new ConsentSuccess(unit);
        Continuation continuation = callback;
        continuation.resumeWith(result);
    }
}
