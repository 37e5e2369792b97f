/*
 * Drives splash-screen interstitials and adaptive banners through the Google Mobile Ads SDK from
 * one lazily created shared instance, muting AppLovin audio when useApplovin is set.
 * loadSplashInterstitialAds schedules delayed SplashInterstitialDelayTask runs and then loads
 * through loadInterstitial, whose result goes to a SplashLoadCallback. showSplashAd and
 * showSplashAdPriority cancel their pending timeout, show a LoadingDialog and post a ShowAdTask
 * 800 ms later. State lives in public fields that the helper task and callback classes receive
 * through `this`, such as showLoadingSplash, loadingDialog and the two handler/task pairs. An ad
 * id listed in the test_ad_ids resource triggers showTestAdWarning, which throws outside debug
 * mode.
 */
package app.ads2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import norririx.vn.melbenex.R;
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import billing.AppSettings;
import dialog.LoadingDialog;
import callback.AdCallback;
import config.EnvironmentConfig;

import java.util.Arrays;
import java.util.Calendar;

public final class AdSplashManager {
    /**
     * Created on the first getInstance call and reused after that; the constructor is never called
     * elsewhere in this file.
     */
    public static AdSplashManager instance;
    public boolean nativeLoadFlag;

    public InterstitialAd priorityInterstitial;
    public boolean priorityShownFlag;
    public InterstitialAd splashInterstitial;
    public boolean splashLoadFlag;
    public boolean splashShownFlag;
    /**
     * Set to true when a splash load or show starts, and reset to false only when a show is
     * refused because the process is not resumed.
     */
    public boolean showLoadingSplash = false;
    public int loadState;
    public boolean interstitialLoadFlag;
    /**
     * Holds the dialog shown before a splash ad. Each show call dismisses any showing dialog
     * first, so at most one is kept here.
     */
    public LoadingDialog loadingDialog;
    /**
     * Cancelled by showSplashAd together with timeoutHandler. Both are only read here, so whatever
     * assigns them must keep them paired.
     */
    public Runnable timeoutTask;
    /**
     * Set only when loadSplashInterstitialAds gets a positive timeout; showSplashAdPriority uses
     * it to cancel priorityTimeoutTask.
     */
    public Handler priorityHandler;
    public SplashInterstitialDelayTask priorityTimeoutTask;
    public Handler timeoutHandler;
    public Context appContext;

    public boolean useApplovin;

    /**
     * Posts a high-importance notification naming the ad type and the test id. It then throws a
     * RuntimeException unless EnvironmentConfig.debugMode is true, so a test id stops a non-debug
     * run after the notification is posted.
     */
    public static void showTestAdWarning(final Context context, final int type, final String id) {
        String str = "";
        // Type codes map to a label: 2 is banner, 3 interstitial, 4 rewarded and 5 native. Any
        // other code leaves the prefix empty.
        switch (type) {
            case 2:
                str = "Banner Ads: ";
                break;
            case 3:
                str = "Interstitial Ads: ";
                break;
            case 4:
                str = "Rewarded Ads: ";
                break;
            case 5:
                str = "Native Ads: ";
                break;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "warning_ads");
        builder.setContentTitle("Found test ad id");
        builder.setContentText(str + id);
        builder.setSmallIcon(R.drawable.ic_warning_ads);
        Notification notification = builder.build();

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // 16 is the value of Notification.FLAG_AUTO_CANCEL, so tapping the warning removes it.
        notification.flags |= 16;
        if (Build.VERSION.SDK_INT >= 26) {
            final NotificationChannel channel = new NotificationChannel("warning_ads", "Warning ads", NotificationManager.IMPORTANCE_HIGH);
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(channel);
            }
        }
        // The ad type is used as the notification id, so a second warning for the same type
        // replaces the first one instead of adding another.
        manager.notify(type, notification);
        Log.e("AzAdmob", "Found test ad id on debug : " + EnvironmentConfig.debugMode);
        if (!EnvironmentConfig.debugMode) {
            Log.e("AzAdmob", "Found test ad id on environment production. use test id only for develop environment ");
            throw new RuntimeException("Found test ad id on environment production. Id found: " + id);
        }
    }

    // =========================
    // Public API
    // =========================

    /**
     * Get an instance of AdSplashManager (the only instance)
     *
     * @return instance of AdSplashManager
     */
    public static AdSplashManager getInstance() {
        // Only the first call creates the instance and resets the load flags and loadState. Later
        // calls return the same object, so the flags keep whatever values callers have set.
        if (instance == null) {
            instance = new AdSplashManager();
            instance.loadState = 0;
            instance.splashLoadFlag = false;
            instance.interstitialLoadFlag = false;
            instance.nativeLoadFlag = false;
            instance.showLoadingSplash = false;

        }
        return instance;
    }

    // =========================
    // Helpers
    // =========================

    /**
     * Builds an ad request carrying the AdMob "collapsible" extra;
     * AppLovin audio is muted when AppLovin is in use.
     *
     * @return AdRequest
     */
    public AdRequest buildAdRequest(final String collapsibleStr) {
        AdRequest.Builder builder = new AdRequest.Builder();

        final Bundle bundle = new Bundle();
        // The value is passed to the AdMob adapter under the "collapsible" key exactly as given.
        // loadBannerAd only calls this with a non-empty string.
        bundle.putString("collapsible", collapsibleStr);
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);

        if (useApplovin) {
            builder.addNetworkExtrasBundle(ApplovinAdapter.class, new AppLovinExtras.Builder().setMuteAudio(true).build());
        }
        return builder.build();
    }

    /**
     * Builds a plain ad request; AppLovin audio is muted when AppLovin is in use.
     *
     * @return AdRequest
     */
    public AdRequest buildDefaultAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (useApplovin) {
            builder.addNetworkExtrasBundle(ApplovinAdapter.class, new AppLovinExtras.Builder().setMuteAudio(true).build());
        }
        return builder.build();
    }

    /**
     * Always answers through the callback. If loading is skipped, onInterstitialLoad receives
     * null; otherwise the SDK result goes to an InterstitialLoadCallback that wraps the caller's
     * callback.
     */
    public void loadInterstitial(final Context context, final String id, final AdCallback callback) {
        final boolean exist = Arrays.asList(context.getResources().getStringArray(R.array.test_ad_ids)).contains(id);
        if (exist) {
            showTestAdWarning(context, 3, id);
        }
        final AppSettings appInstance = AppSettings.getInstance();
        // Skip when the settings flag is set or the stored count for this id reached 100
        final boolean stopExecution = (appInstance.dataChanged
                || context.getSharedPreferences("setting_admod.pref", 0).getInt(id, 0) >= 100);
        if (stopExecution) {
            callback.onInterstitialLoad(null);
            return;
        }
        // Uses the plain request, so interstitials never carry the collapsible extra.
        InterstitialAd.load(context, id, this.buildDefaultAdRequest(), new InterstitialLoadCallback(callback, context));
    }

    /**
     * Loads the splash interstitial and schedules the delayed splash tasks.
     */
    public void loadSplashInterstitialAds(final SplashActivity activity, final String id, final long timeOutTime, final long showTime, final AdCallback callback) {
        // Both flags are cleared before the early return, so a skipped load still leaves them
        // false.
        this.interstitialLoadFlag = false;
        this.priorityShownFlag = false;
        Log.i("AzAdmob", "loadSplashInterstitialAdsPriority: ");
        Log.i("AzAdmob", "loadSplashInterstitialAdsPriority start time loading:" + Calendar.getInstance().getTimeInMillis() + "    ShowLoadingSplash:" + this.showLoadingSplash);
        if (AppSettings.getInstance().dataChanged) {
            callback.onNextAction();
            return;
        }
        // Mode 0 task fires after showTime on an unstored Handler, so it cannot be cancelled
        // later. It runs even if the ad has loaded or been shown by then.
        new Handler().postDelayed(new SplashInterstitialDelayTask(this, activity, callback, 0), showTime);
        // A timeout of 0 or less schedules no mode 1 task. The priority show then has nothing to
        // cancel, and no timeout path fires.
        if (timeOutTime > 0L) {
            priorityHandler = new Handler();
            priorityTimeoutTask = new SplashInterstitialDelayTask(this, activity, callback, 1);
            priorityHandler.postDelayed(priorityTimeoutTask, timeOutTime);
        }
        this.showLoadingSplash = true;
        // Loading starts only after both tasks are scheduled, so the delays count from before the
        // network request.
        this.loadInterstitial(activity, id, new SplashLoadCallback(1, this, activity, callback));
    }

    /**
     * Shows the loaded splash interstitial after a loading dialog.
     */
    public void showSplashAd(final AppCompatActivity activity, final AdCallback callback) {
        // Setting the flag first means it stays true on the null-ad path, which only calls
        // onNextAction.
        this.showLoadingSplash = true;
        Log.d("AzAdmob", "onShowSplash: ");
        final InterstitialAd ad = this.splashInterstitial;
        if (ad == null) {
            callback.onNextAction();
            return;
        }
        // Removes the pending timeout before showing, so a timeout cannot run its action while
        // this ad is on screen.
        final Handler timeHandler = this.timeoutHandler;
        if (timeHandler != null) {
            final Runnable timeoutTask = this.timeoutTask;
            if (timeoutTask != null) {
                timeHandler.removeCallbacks(timeoutTask);
            }
        }
        if (callback != null) {
            callback.onAdSplashReady();
        }
        // Mode 1 selects the non-priority handling inside FullScreenCallback; showSplashAdPriority
        // passes 0.
        ad.setFullScreenContentCallback(new FullScreenCallback(this, callback, 1));
        // Showing is attempted only when the whole process is at least RESUMED. Otherwise the ad
        // is reported as failed to show and is not displayed.
        final boolean resumed = (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()).isAtLeast(Lifecycle.State.RESUMED);
        if (resumed) {
            try {
                Dialog adLoad = this.loadingDialog;
                if (adLoad != null && adLoad.isShowing()) {
                    try {
                        this.loadingDialog.dismiss();
                    } catch (Exception dismissError) {
                        dismissError.printStackTrace();
                    }
                }
                this.loadingDialog = new LoadingDialog(activity, 0);

                try {
                    // If the dialog cannot be shown, the flow skips the ad and calls onNextAction.
                    // No ShowAdTask is posted in that case.
                    this.loadingDialog.show();
                } catch (Exception showError) {
                    callback.onNextAction();
                    return;
                }
            } catch (Exception e) {
                this.loadingDialog = null;
                e.printStackTrace();
            }
            // The 800 ms delay keeps the loading dialog on screen before ShowAdTask mode 0
            // displays the ad.
            new Handler().postDelayed(new ShowAdTask(this, activity, callback, 0), 800L);
        } else {
            callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AzAds"));
            Log.e("AzAdmob", "onShowSplash: fail on background");
            this.showLoadingSplash = false;
        }
    }

    /**
     * Shows the loaded priority splash interstitial after a loading dialog.
     */
    public void showSplashAdPriority(final AppCompatActivity activity, final AdCallback callback) {
        this.showLoadingSplash = true;
        Log.d("AzAdmob", "onShowSplashPriority: Priority ");
        final InterstitialAd adLoad = this.priorityInterstitial;
        if (adLoad == null) {
            callback.onNextAction();
            return;
        }
        final Handler adHandler = this.priorityHandler;
        if (adHandler != null) {
            final SplashInterstitialDelayTask adTask = this.priorityTimeoutTask;
            if (adTask != null) {
                adHandler.removeCallbacks(adTask);
            }
        }
        if (callback != null) {
            callback.onAdSplashReady();
        }
        adLoad.setFullScreenContentCallback(new FullScreenCallback(this, callback, 0));
        final boolean resumed = (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()).isAtLeast(Lifecycle.State.RESUMED);
        if (resumed) {
            try {
                Dialog adLoad2 = this.loadingDialog;
                if (adLoad2 != null && adLoad2.isShowing()) {
                    try {
                        this.loadingDialog.dismiss();
                    } catch (Exception dismissError) {
                        dismissError.printStackTrace();
                    }
                }
            } catch (Exception e) {
                this.loadingDialog = null;
                e.printStackTrace();
            }
            // Dialog creation is in its own try block here, so a failure while dismissing the old
            // dialog does not prevent a new one from being shown.
            try {
                this.loadingDialog = new LoadingDialog(activity, 0);

                try {
                    this.loadingDialog.show();
                } catch (Exception showError) {
                    callback.onNextAction();
                    return;
                }
            } catch (Exception e) {
                this.loadingDialog = null;
                e.printStackTrace();
            }
            new Handler().postDelayed(new ShowAdTask(this, activity, callback, 2), 800L);
        } else {
            callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AzAds"));
            Log.e("AzAdmob", "onShowSplash: fail on background");
            this.showLoadingSplash = false;
        }
    }

    /**
     * Loads an adaptive banner; a non-empty collapse value loads a collapsible request instead.
     */
    public void loadBannerAd(final Activity activity, final String bannerId, final String collapseParam, final AdCallback callback) {
        if (Arrays.asList(activity.getResources().getStringArray(R.array.test_ad_ids)).contains(bannerId)) {
            showTestAdWarning(activity, 2, bannerId);
        }
        if (AppSettings.getInstance().dataChanged) {
            callback.onAdFailedToLoad(new LoadAdError(1999, "App isPurchased", "", null, null));
            return;
        }
        try {
            final AdView adView = new AdView(activity);
            adView.setAdUnitId(bannerId);
            final Display display = activity.getWindowManager().getDefaultDisplay();
            final DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            final float density = outMetrics.density;
            // The width is converted from pixels to dp. For example, 1080 px at density 3.0 gives
            // a 360 dp adaptive banner for the current orientation.
            final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (outMetrics.widthPixels / density));
            adView.setAdSize(adSize);
            // 1 is View.LAYER_TYPE_SOFTWARE, so the banner view draws with software rendering.
            adView.setLayerType(1, null);
            adView.setAdListener(new BannerAdListener(this, callback, adView, bannerId, 0));
            // A non-empty collapse value issues a collapsible request in place of the default
            // request; either is issued after the listener is attached.
            if (collapseParam != null && !collapseParam.isEmpty()) {
                adView.loadAd(this.buildAdRequest(collapseParam));
            } else {
                adView.loadAd(this.buildDefaultAdRequest());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
