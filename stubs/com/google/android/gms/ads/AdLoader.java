/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
 * the native ad loader, as the app's app.ads.base.AdLoader calls it. As on an offline device,
 * loadAd answers on the main thread through the AdListener's onAdFailedToLoad with a LoadAdError
 * (code 3, no fill); the native ad listener is never called, so no NativeAd is ever made.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null));
            }
        });
    }

    public static final class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * The listener is dropped; the SDK calls it with each loaded native ad.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
