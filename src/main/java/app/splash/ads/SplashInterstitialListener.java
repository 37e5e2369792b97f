/*
 * Handles callbacks of the ordinary splash interstitial, which a non-zero kind of
 * SplashInterstitialLoadListener shows. Show success and failure each log their own analytics
 * event, and onAdClosed sends the activity on with navigateNext.
 */
package app.splash.ads;

import app.ads.ActionListener;
import app.ads.base.ActionTarget;
import app.helpers.AnalyticsLogger;

import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

public final class SplashInterstitialListener extends ActionListener {
    public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdShowed() {
        AnalyticsLogger.logEvent("splash_inter_show_success");
    }

    @Override
    public final void onAdFailedToShow(ActionTarget actionTarget) {
        AnalyticsLogger.logEvent("splash_inter_show_fail");
    }

    @Override
    public final void onAdClosed() {
        this.activity.navigateNext();
    }
}
