/*
 * Continuation state for the suspending SplashActivity.resumeAfterAd. It holds locals saved across
 * suspension and, when resumed, stores the result and re-enters that function with itself.
 */
package app.splash.ads;

import app.ads.admob.SplashAdRequest;

import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

public final class SplashResumeContinuation extends B7.c_2 {
    public SplashActivity activity;
    public SplashAdRequest adRequest;
    public final SplashActivity activity2;
    public int label;
    public Object result;

    public SplashResumeContinuation(SplashActivity splashActivity, z7.a_2 continuation) {
        super(continuation);
        this.activity2 = splashActivity;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells resumeAfterAd that it is being resumed rather than
        // freshly called.
        this.label |= Integer.MIN_VALUE;
        return SplashActivity.resumeAfterAd(this.activity2, this);
    }
}
