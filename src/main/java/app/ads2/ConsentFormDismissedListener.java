/*
 * Resumes a waiting coroutine when a consent form closes, mapping the platform's optional
 * FormError to a ConsentResult.
 */
package app.ads2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import consent.ConsentResult.ConsentError;
import consent.ConsentResult;
import consent.ConsentResult.ConsentSuccess;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Continuation callback;

    public ConsentFormDismissedListener(Continuation callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        ConsentResult result;
        // A non-null error resumes with ConsentError. A null error means the form closed normally
        // and resumes with ConsentSuccess carrying Unit.
        if (error != null) {
            result = new ConsentError(error);
        } else {
            Unit unit = Unit.INSTANCE;
            result = new ConsentSuccess(unit);
        }
        Continuation continuation = callback;
        continuation.resumeWith(result);
    }
}
