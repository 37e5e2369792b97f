/*
 * Singleton that preloads one app-open ad and shows it when onStart fires, and also shows a
 * separately stored splash ad. The activity lifecycle callbacks keep a weak reference to the
 * latest started or resumed activity. They also call fetchAd on every resume except the ad's own
 * activity. onStart passes through a chain of gates and then calls showAdIfAvailable. A high-floor
 * ad, when its unit id is set, takes priority over the normal ad in both loading and showing.
 * Cached ads expire four hours after their recorded load time. The shared state is the companion
 * isShowingAd flag, the load-in-progress flags and the loading dialogs. application is lateinit,
 * so it must be assigned before fetchAd runs.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import billing.AppSettings
import callback.AdCallback
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import dialog.LoadingDialog
import java.lang.ref.WeakReference
import java.util.Date

class AppOpenManager : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    lateinit var application: Application
    /**
     * Requested only when hfAdUnitId is null or empty.
     */
    @JvmField var adUnitId: String = ""
    @JvmField var hfAdUnitId: String? = null
    @JvmField var splashAdUnitId: String? = null

    @JvmField var normalAd: AppOpenAd? = null
    @JvmField var hfAd: AppOpenAd? = null
    @JvmField var splashAd: AppOpenAd? = null
    @JvmField var splashHfAd: AppOpenAd? = null

    /**
     * Epoch milliseconds compared against Date().time. A value left at 0 makes the matching ad
     * count as expired.
     */
    @JvmField var normalAdLoadTime: Long = 0
    @JvmField var hfAdLoadTime: Long = 0

    /**
     * Held weakly so that a destroyed activity is not kept alive. It is cleared on any
     * onActivityDestroyed and set again on the next start or resume.
     */
    @JvmField
    var currentActivity: WeakReference<Activity>? = null
    @JvmField var isInitialized = false
    @JvmField var isResumeEnabled = true
    @JvmField var isInterstitialShowing = false
    /**
     * One-shot flag: onStart skips a single ad show and then resets it.
     */
    @JvmField var isResumeDisabledByAction = false
    /**
     * While this is true, fetchAd will not start a second high-floor load.
     */
    @JvmField var isLoadingHfAd = false
    @JvmField var isLoadingNormalAd = false
    @JvmField var adLoadingDialog: LoadingDialog? = null
    @JvmField var splashDialog: LoadingDialog? = null
    /**
     * onStart compares entries by class name. Adding a class twice is harmless.
     */
    val disabledActivities: ArrayList<Class<*>> = ArrayList()

    fun disableAppResumeWithActivity(activityClass: Class<*>) {
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + activityClass.name)
        disabledActivities.add(activityClass)
    }

    fun fetchAd() {
        Log.d("AppOpenManager", "fetchAd: ")
        // Returns early when a fresh ad is cached or one is on screen. Only one unit is ever
        // loaded: a non-empty hfAdUnitId means the normal unit is never requested.
        // An ad kept past its four hours is dropped first, so a fresh one is loaded in its place.
        if (!this.isHfAdAvailable) this.hfAd = null
        if (!this.isAdAvailable) this.normalAd = null
        // isShowingAd is the companion flag, so it is shared across all callers.
        if (this.isHfAdAvailable || this.isAdAvailable || isShowingAd) return
        val hfAdUnitId = this.hfAdUnitId
        if (!hfAdUnitId.isNullOrEmpty()) {
            if (this.hfAd == null && !this.isLoadingHfAd) {
                this.isLoadingHfAd = true
                AppOpenAd.load(
                    this.application,
                    hfAdUnitId,
                    AdRequest.Builder().build(),
                    AppOpenHighFloorLoadCallback(this)
                )
            }
        } else if (this.normalAd == null && !this.isLoadingNormalAd) {
            this.isLoadingNormalAd = true
            AppOpenAd.load(
                this.application,
                this.adUnitId,
                AdRequest.Builder().build(),
                AppOpenNormalLoadCallback(this)
            )
        }
    }

    /**
     * The !! throws when currentActivity is null, and the catch turns that into null. Both "never
     * set" and "cleared" therefore yield null.
     */
    fun getCurrentActivity(): Activity? {
        try {
            return currentActivity!!.get()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The dialog is nulled only if it was showing. A hidden dialog is kept for reuse.
     */
    fun dismissAdDialog() {
        if (adLoadingDialog != null && adLoadingDialog!!.isShowing()) {
            try {
                adLoadingDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            adLoadingDialog = null
        }
    }

    /**
     * Example: an ad loaded 3h59m ago has a difference of 14,340,000 ms, which is below
     * 14,400,000, so it is available. At exactly four hours it is not.
     */
    val isHfAdAvailable: Boolean
        get() {
            val dateDifference: Long = Date().time - this.hfAdLoadTime
            val numMilliSecondsPerHour: Long = 3600000
            val wasLoadTimeLessThanNHoursAgo = dateDifference < numMilliSecondsPerHour * 4
            Log.d(
                "AppOpenManager",
                "isAdAvailable HF: " + wasLoadTimeLessThanNHoursAgo
            )

            return this.hfAd != null && wasLoadTimeLessThanNHoursAgo
        }

    val isAdAvailable: Boolean
        get() {
            val dateDifference: Long = Date().time - this.normalAdLoadTime
            val numMilliSecondsPerHour: Long = 3600000
            val wasLoadTimeLessThanNHoursAgo = dateDifference < numMilliSecondsPerHour * 4
            Log.d("AppOpenManager", "isAdAvailable: " + wasLoadTimeLessThanNHoursAgo)

            return this.normalAd != null && wasLoadTimeLessThanNHoursAgo
        }

    /**
     * Prefers splashHfAd over splashAd. With neither ad present it calls onNextAction immediately.
     * Otherwise it shows a non-cancelable dialog and, 800 ms later, shows the ad. A failure to
     * show the dialog does not stop the ad.
     */
    fun showAppOpenSplash(activityHost: AppCompatActivity, adCallback: AdCallback) {
        var appOpenAd: AppOpenAd? = null
        if (splashHfAd != null) {
            appOpenAd = splashHfAd
            Log.d("AppOpenManager", "showAppOpenSplash: Hf")
        } else if (splashAd != null) {
            Log.d("AppOpenManager", "showAppOpenSplash: Normal")
            appOpenAd = splashAd

        }


        if (appOpenAd == null) {
            Log.d("AppOpenManager", "showAppOpenSplash: App Open Splash wasn't ready yet")
            adCallback.onNextAction()
            return
        }

        try {
            if (splashDialog == null) splashDialog = LoadingDialog(activityHost, 0)
            splashDialog!!.setCancelable(false)
            splashDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        Handler(Looper.getMainLooper()).postDelayed({
            // The callback is attached just before show, so every full-screen event reaches
            // SplashFullScreenCallback.
            appOpenAd.fullScreenContentCallback = SplashFullScreenCallback(this, adCallback, activityHost)
            appOpenAd.show(activityHost)
        }, 800)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Runs for every destroyed activity, not only the current one. The catch absorbs the
     * NullPointerException when the reference is already null.
     */
    override fun onActivityDestroyed(activity: Activity) {
        try {
            currentActivity!!.clear()
            Log.d("AppOpenManager", "onActivityDestroyed: clear " + currentActivity)
            currentActivity = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference<Activity>(activity)
        Log.d("AppOpenManager", "onActivityResumed: $activity")
        // Skipping AdActivity keeps the ad's own screen from triggering a new fetch.
        if (activity.javaClass.getName() != AdActivity::class.java.name) {
            fetchAd()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = WeakReference<Activity>(activity)
        Log.d("AppOpenManager", "onActivityStarted: $activity")
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * The gates run in order, and the first one that fails returns without showing an ad. The log
     * text says onResume, but this is the onStart callback.
     */
    override fun onStart(owner: LifecycleOwner) {
        val activity = getCurrentActivity()

        if (!isInitialized) {
            Log.d("AppOpenManager", "onResume: app not initialized")
            return
        }

        if (activity == null) {
            Log.d("AppOpenManager", "onResume: currentActivity is null")
            return
        }

        if (!isResumeEnabled) {
            Log.d("AppOpenManager", "onResume: app resume is disabled")
            return
        }

        if (isInterstitialShowing) {
            Log.d("AppOpenManager", "onResume: interstitial is showing")
            return
        }

        if (isResumeDisabledByAction) {
            Log.d("AppOpenManager", "onResume:ad resume disable ad by action")
            isResumeDisabledByAction = false
            return
        }

        for (dismissCls in this.disabledActivities) {
            if (dismissCls.name == activity.javaClass.name) {
                Log.d("AppOpenManager", "onResume: activity is disabled")
                return
            }
        }

        Log.d("AppOpenManager", "onResume: show resume ads :" + activity.javaClass.getName())
        // Purchasers never see resume ads.
        if (getCurrentActivity() != null && !AppSettings.getInstance().isPurchased) {
            showAdIfAvailable()
        }
    }

    private fun showAdIfAvailable() {
        Log.d("AppOpenManager", "showAdIfAvailable: " + ProcessLifecycleOwner.get().lifecycle.currentState)
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Log.d("AppOpenManager", "showAdIfAvailable: return")
            return
        }

        // When a high-floor ad exists, only its freshness is checked. Otherwise the normal ad's
        // freshness is checked.
        if (isShowingAd || (if (this.hfAd != null) !this.isHfAdAvailable else !isAdAvailable)) {
            return
        }

        val adActivity: Activity? = getCurrentActivity()
        // Re-checks the ad, activity, purchase and process state before any dialog is shown.
        if (normalAd == null && hfAd == null || adActivity == null || AppSettings.getInstance()
                .isPurchased || !ProcessLifecycleOwner.get().lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)
        ) {
            return
        }

        try {
            dismissAdDialog()
            try {
                val activity = getCurrentActivity()
                // Dialog style 1 is used here, while the splash path uses style 0.
                if (adLoadingDialog == null) adLoadingDialog =
                    LoadingDialog(activity, 1)
                adLoadingDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The high-floor ad wins when both are cached. The callback receives 0 for the high-floor
        // ad and 1 for the normal ad.
        if (this.hfAd != null) {
            hfAd!!.setFullScreenContentCallback(AppOpenFullScreenCallback(this, adActivity, 0))


            hfAd!!.show(adActivity)
        } else if (this.normalAd != null) {
            this.normalAd!!.setFullScreenContentCallback(AppOpenFullScreenCallback(this, adActivity, 1))

            this.normalAd!!.show(adActivity)
        }
    }


    override fun onStop(owner: LifecycleOwner) {
        Log.d("AppOpenManager", "onStop: app stop")
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AppOpenManager? = null

        @JvmField
        var isShowingAd: Boolean = false

        /**
         * The synchronized getter together with the volatile field ensures that concurrent callers
         * get one shared instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AppOpenManager {
            // The local copy lets the null check smart-cast.
            var instance = instance
            if (instance == null) {
                instance = AppOpenManager()
                this.instance = instance
            }

            return instance
        }
    }
}
