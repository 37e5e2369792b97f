/*
 * Holds the suspended state of AdsConsentManager.gatherConsent, re-entering that method with this
 * frame whenever the coroutine resumes.
 */
package app.ads2;

import app.coroutine.Continuation;
import app.suspend.ContinuationFrame;

public final class ConsentLoadContinuation extends ContinuationFrame {
    public AdsConsentManager flow;
    public Object job;
    public int result;
    public final AdsConsentManager owner;

    public ConsentLoadContinuation(AdsConsentManager manager, Continuation completion) {
        super(completion);
        owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.job = obj;
        // Sets the sign bit of the label field before passing this frame back to gatherConsent,
        // which reads the frame on re-entry.
        this.result |= Integer.MIN_VALUE;
        return owner.gatherConsent(this);
    }
}
