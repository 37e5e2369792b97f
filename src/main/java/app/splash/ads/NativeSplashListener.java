/*
 * Reacts to the native ad on the native splash screen. On impression it logs an analytics event
 * and attaches click handlers to the skip and continue buttons inside the ad frame. On a load or
 * show failure it moves the activity on through navigateNext.
 */
package app.splash.ads;

import android.view.View;

import app.ads.ActionListener;
import app.ads.base.ActionTarget;
import app.helpers.AnalyticsLogger;

import norririx.vn.melbenex.R;
import norririx.vn.melbenex.presentation.screen.splash.NativeSplashActivity;

public final class NativeSplashListener extends ActionListener {
    public final NativeSplashActivity activity;

    public NativeSplashListener(NativeSplashActivity nativeSplashActivity) {
        this.activity = nativeSplashActivity;
    }

    @Override
    public final void onAdImpression() {
        AnalyticsLogger.logEvent("splash_onboarding_fullscreen_hf_show_success");
        NativeSplashActivity nativeSplashActivity = this.activity;
        // Any exception while finding or wiring the buttons is printed and swallowed, so the
        // impression callback never throws.
        try {
            // Wire the two buttons inside the shown native ad view, if present.
            View firstView = nativeSplashActivity.getBinding().frame.findViewById(R.id.btnNativeSkip);
            // findViewById gives null when the shown ad layout lacks that button, and then the
            // button is simply left unwired.
            if (firstView != null) {
                // The int argument tells NativeSplashClickListener which of the two buttons it
                // serves: 0 for skip, 1 for continue.
                firstView.setOnClickListener(new NativeSplashClickListener(nativeSplashActivity, 0));
            }
            View secondView = nativeSplashActivity.getBinding().frame.findViewById(R.id.btnNativeContinue);
            if (secondView != null) {
                secondView.setOnClickListener(new NativeSplashClickListener(nativeSplashActivity, 1));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onAdFailedToLoad(ActionTarget actionTarget) {
        this.activity.navigateNext();
    }

    @Override
    public final void onAdFailedToShow(ActionTarget actionTarget) {
        this.activity.navigateNext();
    }
}
