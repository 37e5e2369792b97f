/*
 * Coroutine body run for each AdEvent from the splash onboarding native ad stream. A NativeAdItem
 * marks the onboarding ad as loaded. When the queue completes, the activity falls back to a normal
 * interstitial if nothing loaded; otherwise, if it has not navigated yet, it opens
 * NativeSplashActivity and finishes itself.
 */
package app.splash.ads;

import android.content.Intent;

import ads.AdEvent;
import ads.NativeAdItem;
import ads.QueueCompleteEvent;

import app.ads.model.AdType;
import app.helpers.AnalyticsLogger;

import norririx.vn.melbenex.presentation.screen.splash.NativeSplashActivity;
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashOnboardingCoroutine extends B7.h_2 implements Function2 {
    public Object result;
    public final SplashActivity activity;

    public SplashOnboardingCoroutine(SplashActivity splashActivity, z7.a_2 continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance bound to the event through k, then runs that instance's
        // body m.
        return ((SplashOnboardingCoroutine) k((AdEvent) obj, (z7.a_2) obj2)).m(Unit.INSTANCE);
    }

    @Override
    public final z7.a_2 k(Object obj, z7.a_2 continuation) {
        SplashOnboardingCoroutine splashOnboardingCoroutine = new SplashOnboardingCoroutine(this.activity, continuation);
        // The event is stored in result so that m can read it.
        splashOnboardingCoroutine.result = obj;
        return splashOnboardingCoroutine;
    }

    @Override
    public final Object m(Object obj) {
        A7.a_2 coroutineSingletons = A7.a_2.COROUTINE_SUSPENDED;
        v7.q_2.b(obj);
        AdEvent adEvent = (AdEvent) this.result;
        if (adEvent instanceof NativeAdItem) {
            this.activity.onboardingLoaded = true;
            AnalyticsLogger.logEvent("splash_onboarding_fullscreen_hf_load_success");
        } else if (adEvent instanceof QueueCompleteEvent) {
            // onboardingLoaded is set by an earlier NativeAdItem, so event order decides the
            // branch: a completion that arrives before any item counts as failure.
            if (!this.activity.onboardingLoaded) {
                AnalyticsLogger.logEvent("splash_onboarding_fullscreen_hf_load_fail");
                this.activity.adType = AdType.INTER_NORMAL;
                this.activity.showInterstitial();
            } else if (!this.activity.hasNavigated) {
                SplashActivity splashActivity = this.activity;
                Intent intent = new Intent(splashActivity, NativeSplashActivity.class);
                // The KEY_OPEN_UNINSTALL flag from the splash intent is copied to the next screen,
                // and is false when absent.
                intent.putExtra("KEY_OPEN_UNINSTALL", splashActivity.getIntent().getBooleanExtra("KEY_OPEN_UNINSTALL", false));
                splashActivity.startActivity(intent);
                // Finishing after startActivity removes the splash from the back stack once the
                // next screen is launched.
                this.activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
