/*
 * Listens to splash interstitial loading, with behaviour chosen by kind. Kind 0 shows the hf
 * interstitial through AdLoader as soon as it loads. Any other kind logs success and shows the
 * ordinary interstitial, with the activity's interListener receiving its display events. Dismissal
 * calls goNext for every kind, and only kind 1 logs load failures.
 */
package app.splash.ads;

import app.ads.ActionListener;
import app.ads.AdDisplayCallback;
import app.ads.AdLoadCallback;
import app.ads.AdLoader;
import app.ads.admob.AdSplashManager;
import app.ads.applovin.AppLovinManager;
import app.ads.base.ActionTarget;
import app.helpers.AnalyticsLogger;

import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

public final class SplashInterstitialLoadListener extends ActionListener {
    public final int kind;
    public final SplashActivity activity;

    public SplashInterstitialLoadListener(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override
    public final void onLoaded() {
        switch (this.kind) {
            case 0:
                {
                    SplashActivity splashActivity = this.activity;
                    boolean z = SplashActivity.DEBUG;
                    AdLoader.getInstance().showFullscreen(splashActivity, (SplashInterstitialHfListener) splashActivity.interHfListener.getValue());
                    break;
                }
            default:
                {
                    AnalyticsLogger.logEvent("splash_inter_load_ads_success");
                    SplashActivity splashActivity2 = this.activity;
                    boolean z2 = SplashActivity.DEBUG;
                    AdLoader adLoader = AdLoader.getInstance();
                    SplashInterstitialListener splashInterstitialListener = (SplashInterstitialListener) splashActivity2.interListener.getValue();
                    // The AdLoader config type picks the ad manager: 0 uses AdSplashManager, 1
                    // uses AppLovinManager, and any other value shows nothing.
                    int adType = adLoader.config.type;
                    if (adType != 0) {
                        if (adType == 1) {
                            // The AppLovin path wraps the listener in an AdDisplayCallback, while
                            // the AdSplashManager path wraps it in an AdLoadCallback that also
                            // holds the AdLoader.
                            AppLovinManager.getInstance().show(splashActivity2, new AdDisplayCallback(splashInterstitialListener, 2));
                        }
                    } else {
                        AdSplashManager.getInstance().show(splashActivity2, new AdLoadCallback(1, adLoader, splashInterstitialListener));
                    }
                    break;
                }
        }
    }

    @Override
    public final void onLoadFailed(ActionTarget actionTarget) {
        switch (this.kind) {
            case 1:
                // Only kind 1 logs a load failure, and neither kind navigates here.
                AnalyticsLogger.logEvent("splash_inter_load_fail");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDismissed() {
        switch (this.kind) {
            // Both branches call goNext, so the kind makes no difference on dismissal.
            case 0:
                {
                    boolean z = SplashActivity.DEBUG;
                    this.activity.goNext();
                    break;
                }
            default:
                {
                    boolean z = SplashActivity.DEBUG;
                    this.activity.goNext();
                    break;
                }
        }
    }
}
