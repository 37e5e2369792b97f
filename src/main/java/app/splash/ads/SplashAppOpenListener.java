/*
 * Drives the splash screen's ad chain through a kind code. Kind 0 follows the hf interstitial: it
 * shows the ad once loaded, and on dismissal it requests an app open ad with a kind 2 listener.
 * Kind 2 follows that load: on success it shows the ad with a kind 1 listener unless the activity
 * has already navigated, and on failure or dismissal it finishes the splash. Kind 1 logs the show,
 * and kind 1 and any unhandled kind call goNext when dismissed.
 */
package app.splash.ads;

import android.os.Handler;
import android.os.Looper;

import app.ads.AdLoader;
import app.ads.admob.AdTimeoutTask;
import app.ads.admob.AppOpenLoadCallback;
import app.ads.admob.AppSettings;
import app.ads.appopen.AppOpenCallback;
import app.ads.model.AdType;
import app.helpers.AnalyticsLogger;
import app.settings.AdPrefs;

import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class SplashAppOpenListener extends AppOpenCallback {
    public final int kind;
    public final SplashActivity activity;

    public SplashAppOpenListener(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override
    public final void onLoaded() {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    AnalyticsLogger.logEvent("splash_inter_hf_load_success");
                    AdLoader adLoader = AdLoader.getInstance();
                    boolean z = SplashActivity.DEBUG;
                    // The interstitial is shown with the activity's shared interHfListener, so its
                    // close event reaches SplashInterstitialHfListener rather than this object.
                    adLoader.showFullscreen(splashActivity, (SplashInterstitialHfListener) splashActivity.interHfListener.getValue());
                    break;
                }
            case 2:
                AnalyticsLogger.logEvent("splash_app_open_hf_load_success");
                // hasNavigated prevents showing the app open ad when the splash already moved on
                // while the ad was loading.
                if (!splashActivity.hasNavigated) {
                    // A fresh kind 1 listener handles the shown ad, and its dismissal calls
                    // goNext.
                    AppSettings.getInstance().show(splashActivity, new SplashAppOpenListener(splashActivity, 1));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onLoadFailed(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                AnalyticsLogger.logEvent("splash_inter_hf_load_fail");
                break;
            case 2:
                AnalyticsLogger.logEvent("splash_app_open_hf_load_fail");
                // A failed app open load ends the splash at once, the same way a kind 2 dismissal
                // does.
                SplashActivity.finishSplash(this.activity);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onShown() {
        switch (this.kind) {
            case 1:
                AnalyticsLogger.logEvent("splash_app_open_hf_show_success");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDismissed() {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    boolean z = SplashActivity.DEBUG;
                    // adType and the shared AppSettings ad unit are switched before loading, so
                    // the load below and later reads of adUnitId use the app open unit.
                    splashActivity.adType = AdType.OPEN_HF;
                    AppSettings.getInstance().adUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
                    AppSettings appSettingsInstance = AppSettings.getInstance();
                    SplashAppOpenListener listener = new SplashAppOpenListener(splashActivity, 2);
                    // When ads are disabled, the load is skipped and the kind 2 listener's
                    // onDismissed is called directly, which finishes the splash.
                    if (AdPrefs.getInstance().adsDisabled) {
                        listener.onDismissed();
                    } else {
                        // Load the app open ad, giving up through the timeout task if it takes too long.
                        long currentTimeMillis = System.currentTimeMillis();
                        // The timeout task is posted on the main looper after openTimeout
                        // milliseconds. The same handler and task go to AppOpenLoadCallback,
                        // together with the start time and openLoadTimeout.
                        AdTimeoutTask timeoutTask = new AdTimeoutTask(listener, 0);
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(timeoutTask, splashActivity.openTimeout);
                        AdRequest request = new AdRequest.Builder().build();
                        AppOpenAd.load(splashActivity, appSettingsInstance.adUnitId, request, new AppOpenLoadCallback(appSettingsInstance, listener, handler, timeoutTask, splashActivity, currentTimeMillis, splashActivity.openLoadTimeout));
                    }
                    break;
                }
            case 1:
                {
                    boolean z = SplashActivity.DEBUG;
                    splashActivity.goNext();
                    break;
                }
            case 2:
                SplashActivity.finishSplash(splashActivity);
                break;
            default:
                {
                    boolean z = SplashActivity.DEBUG;
                    splashActivity.goNext();
                    break;
                }
        }
    }
}
