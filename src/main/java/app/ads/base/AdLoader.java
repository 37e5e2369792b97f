package app.ads.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.ActionListener;
import app.ads.model.InterstitialAd2;
import app.ads.model.LoadedNativeAd;
import app.ads.nativead.NativeAdConfig;
import app.ads2.AppOpenManager;
import app.ads2.InterstitialLoadCallback;
import billing.AppSettings;

/**
 * Loads interstitial and native ads and shows interstitials for the app's own code. Whatever
 * happens to an ad, the listener hears it: a failed or skipped load as onAdFailedToLoad, and a
 * show ends with onNextAction so the caller moves on.
 */
public final class AdLoader {
    /**
     * Created on first use without a lock, so getInstance is for the main thread.
     */
    private static AdLoader instance;

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /**
     * A purchased app loads no ad: the listener gets onInterstitialLoad(null), a failed load.
     */
    public void loadInterstitialAd(Context context, String adUnitId, ActionListener listener) {
        // Checked on every request, so a change applies to the next load.
        if (AppSettings.getInstance().dataChanged) {
            listener.onInterstitialLoad(null);
            return;
        }
        // InterstitialLoadCallback passes the result to listener.onInterstitialLoad or
        // onAdFailedToLoad.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(listener, context));
    }

    /**
     * Shows the ad over the activity while the app-open manager holds its resume ad back. An ad
     * that is missing, already shown, or has no activity to show over fails to show at once.
     */
    public void showInterstitialAd(Context context, InterstitialAd2 ad, ActionListener listener) {
        // A context that is not an Activity cannot host the full-screen ad, so the show fails at
        // once.
        if (ad == null || !ad.isReady() || !(context instanceof Activity)) {
            // Cleared on this path as well, so no failure leaves the app-open ad held back.
            AppOpenManager.getInstance().isInterstitialShowing = false;
            // Goes to the AdError overload, which ActionListener wraps as an ActionTarget.
            listener.onAdFailedToShow(new AdError(0, "No interstitial ready to show", "AzAds"));
            listener.onNextAction();
            return;
        }
        // Set before showing; the dismiss and failure callbacks clear it, so every path resets it.
        AppOpenManager.getInstance().isInterstitialShowing = true;
        ad.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdShowed();
            }

            @Override
            public void onAdImpression() {
                listener.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before the listener runs, so code started by onNextAction sees the flag
                // off.
                AppOpenManager.getInstance().isInterstitialShowing = false;
                listener.onAdClosed();
                listener.onNextAction();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                AppOpenManager.getInstance().isInterstitialShowing = false;
                listener.onAdFailedToShow(error);
                listener.onNextAction();
            }
        });
        // show marks the ad shown first, so a second showInterstitialAd with the same ad fails at
        // once.
        ad.show((Activity) context);
    }

    /**
     * Loads one native ad for config: its first unit, then its second unit when the first has no
     * ad. With neither unit enabled, or a purchased app, the failure is posted to the main thread
     * like a load's.
     */
    public void loadNativeAd(Context context, NativeAdConfig config, ActionListener listener) {
        // Order of choice: the first unit if enabled, with the second as fallback; otherwise the
        // second alone; otherwise failure.
        boolean purchased = AppSettings.getInstance().dataChanged;
        // The second unit counts only when it has an id and its switch is on.
        boolean secondary = config.getSecondaryId() != null && config.getSecondaryEnabled();
        if (!purchased && config.getEnabled()) {
            loadNativeAd(context, config.getAdUnitId(), config, secondary, listener);
        } else if (!purchased && secondary) {
            loadNativeAd(context, config.getSecondaryId(), config, false, listener);
        } else {
            // Posted rather than called, so the listener always hears the result after this call
            // returns, as with a real load.
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onAdFailedToLoad(new LoadAdError(0, "Native ads are off", "AzAds", null, null)));
        }
    }

    /**
     * With fallBack set, this is the first unit of a two-unit config: its ad is reported as the
     * priority one, and its failure loads the second unit.
     */
    private void loadNativeAd(Context context, String adUnitId, NativeAdConfig config, boolean fallBack, ActionListener listener) {
        new com.google.android.gms.ads.AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    LoadedNativeAd target = new LoadedNativeAd(nativeAd, config.getLayoutId());
                    // fallBack is true only for the first unit of a two-unit config.
                    if (fallBack) {
                        listener.onPriorityNativeAdLoaded(target);
                    } else {
                        listener.onNativeAdLoaded(target);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // When the first unit fails, the second unit is tried; only the second
                        // unit's failure reaches the listener.
                        if (fallBack) {
                            loadNativeAd(context, config.getSecondaryId(), config, false, listener);
                        } else {
                            listener.onAdFailedToLoad(error);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        listener.onAdImpression();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
