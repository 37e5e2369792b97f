/*
 * Listens to the hf interstitial shown during splash. Showing and show failure are only logged for
 * analytics, and closing the ad moves the activity on through navigateNext.
 */
package app.splash.ads;

import app.ads.ActionListener;
import app.ads.base.ActionTarget;
import app.helpers.AnalyticsLogger;

import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

public final class SplashInterstitialHfListener extends ActionListener {
    public final SplashActivity activity;

    public SplashInterstitialHfListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdShowed() {
        AnalyticsLogger.logEvent("splash_inter_hf_show_success");
    }

    @Override
    public final void onAdFailedToShow(ActionTarget actionTarget) {
        AnalyticsLogger.logEvent("splash_inter_hf_show_fail");
    }

    @Override
    public final void onAdClosed() {
        this.activity.navigateNext();
    }
}
