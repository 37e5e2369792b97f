/*
 * Bridges an Android OutcomeReceiver callback into a suspended continuation. Whichever of onResult
 * or onError arrives first resumes it, and the inherited AtomicBoolean value records that an
 * outcome was delivered.
 */
package app.common;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import v7.q_2;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final z7.a_2 continuation;

    public ContinuationOutcomeReceiver(R7.h_2 continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public final void onError(Throwable error) {
        // compareAndSet lets only the first callback resume the continuation, so any later
        // onResult or onError is silently ignored.
        if (compareAndSet(false, true)) {
            z7.a_2 continuation = this.continuation;
            continuation.d(q_2.a(error));
        }
    }

    @Override
    public final void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            z7.a_2 continuation = this.continuation;
            continuation.d(obj);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
