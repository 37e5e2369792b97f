/*
 * Supplies one of the splash screen's ad helpers, selected by type. Type 0 gives a
 * SplashInterstitialListener, type 1 a SplashInterstitialHfListener, and any other value an
 * AdsController for a native ad. Each call to invoke builds a new object.
 */
package app.splash.ads;

import ads.AdInfo;
import ads.AdsController;
import app.data.AdRepository;
import app.prefs.AdConfig;
import app.utils.AdUtils;

import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

import kotlin.jvm.functions.Function0;

public final class SplashAdFactory extends J7.n_2 implements Function0 {
    public final int type;
    public final SplashActivity activity;

    public SplashAdFactory(SplashActivity splashActivity, int i) {
        super(0);
        this.type = i;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        SplashActivity splashActivity = this.activity;
        switch (type) {
            case 0:
                return new SplashInterstitialListener(splashActivity);
            case 1:
                return new SplashInterstitialHfListener(splashActivity);
            default:
                {
                    boolean z = SplashActivity.DEBUG;
                    AdRepository adRepository = splashActivity.getViewModel().repository;
                    AdConfig config = adRepository.config;
                    // Ads count as enabled only when getBooleanFlag reads KEY_ADS_ENABLED as true
                    // (true is the default passed in) and the config also reports ads enabled.
                    // AdInfo receives the result as its enabled flag.
                    boolean z2 = AdUtils.getBooleanFlag(config, AdConfig.KEY_ADS_ENABLED, true) && adRepository.config.isAdEnabled();
                    AdInfo adInfo = new AdInfo("YOUR_NATIVE_AD_UNIT_ID", z2, false);
                    return new AdsController(splashActivity, splashActivity, adInfo);
                }
        }
    }
}
