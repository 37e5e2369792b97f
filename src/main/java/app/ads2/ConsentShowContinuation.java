/*
 * Holds the suspended state of AdsConsentManager.requestConsentUpdate, re-entering it with fixed
 * arguments whenever the coroutine resumes.
 */
package app.ads2;

import app.coroutine.Continuation;
import app.suspend.ContinuationFrame;

public final class ConsentShowContinuation extends ContinuationFrame {
    public AdsConsentManager flow;
    public final AdsConsentManager owner;
    public Object result;
    public int job;
    public AdsConsentManager previous;

    public ConsentShowContinuation(AdsConsentManager manager, Continuation completion) {
        super(completion);
        owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label field and calls requestConsentUpdate with false, null and
        // false. The real values come from the state this frame carries.
        this.job |= Integer.MIN_VALUE;
        return owner.requestConsentUpdate(false, null, false, this);
    }
}
