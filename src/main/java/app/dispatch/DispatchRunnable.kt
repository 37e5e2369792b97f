/*
 * Holds four untyped values and an integer selector, and run casts the values to whatever types
 * the selected case expects. Many cases pass the values straight to static helpers, sometimes in a
 * different order than they were stored. The other cases do their work inline: rescheduling work,
 * showing interstitial and app-open ads, querying billing products through reflection and a
 * dynamic proxy, predicting an app event for a clicked view, and scheduling a transport event. A
 * value of the wrong type for the chosen case fails with ClassCastException inside run, not when
 * the object is built.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.M_2
import androidx.lifecycle.n_2
import androidx.work.b_2
import androidx.work.impl.WorkDatabase

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d5_2
import com.applovin.impl.gc
import com.applovin.impl.la
import com.applovin.impl.ma
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.tb
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapters.BigoAdsMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.vungle.ads.internal.q0_2

import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale

import org.json.JSONObject

import adcallback.AdCallback
import admob.AdSplashManager
import admob.AppOpenShowCallback
import admob.AppSettings
import billing.BillingClientWrapper
import billing.LegacyBillingClientWrapper
import billing.ListenerInvocationHandler
import billing.ProductType
import billing.ReflectionUtils
import cct.CctBackend
import common.DispatchTask
import compat.CompatActivity
import core.LifecycleActivity
import crashguard.CrashGuard
import eventlog.PredictionLogger
import holders.ResultHolder
import jobs.IndexedTask
import ml.ModelRunner
import ml.ModelTask
import persistence.EventStore
import scheduling.EventScheduler
import suggestions.ClickPredictionTask
import suggestions.FeatureExtractor
import suggestions.PredictionCache
import transport.EventTarget
import transport.TransportEvent
import transportapi.ScheduleCallback
import values.LazyValue
import workmodel.WorkId

// Runs one of several deferred tasks, chosen by caseId, on the four captured values.
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int,
) : Runnable {

    /**
     * Takes the list argument in fourth position and stores it as first, which is where cases 0,
     * 5, 10 and 11 cast it to a List.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, first: List<*>?, caseId: Int) :
        this(first, second, third, fourth, caseId)

    /**
     * Any caseId outside 0 to 16, negative ones included, falls through to the else branch.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val x = first as List<WorkScheduler>
                val y = second as WorkId
                val z = third as b_2
                val w = fourth as WorkDatabase
                // Each scheduler in the list cancels the spec id first, and only after that is the
                // same list passed to WorkSchedulers.schedule together with z and w.
                for (e in x) e.cancel(y.workSpecId)
                WorkSchedulers.schedule(z, w, x)
            }

            1 -> {
                val thiz = first as AdSplashManager
                val activity = second as Context
                val callback = third as AdCallback?
                val ad = fourth as InterstitialAd
                // The Context must also be a CompatActivity, and the cast fails otherwise; later
                // it is cast to Activity for show, so the same object has to satisfy both types.
                val owner: LifecycleActivity = activity as CompatActivity

                // The ad is shown only when this check returns true; every other outcome takes the
                // failure branch below.
                if (owner.lifecycleRegistry.d.a(n_2.RESUMED)) {
                    if (thiz.notifyBeforeShow && callback != null) {
                        callback.onBeforeShow()
                        // Handler() with no arguments binds to the calling thread's Looper, so
                        // this case has to run on a thread that has one; the task is posted 1500
                        // ms after onBeforeShow.
                        Handler().postDelayed(DispatchTask(16, thiz, activity), 1500L)
                    }
                    Log.i("AzAdmob", "start show InterstitialAd " + owner.lifecycleRegistry.d.name + "/" + M_2.k.h.d.name)
                    ad.show(activity as Activity)
                } else {
                    val dlg = thiz.loadingDialog
                    // The dialog is dismissed only while it is showing and its activity is not
                    // destroyed, and any exception from dismiss is printed instead of propagated.
                    if (dlg != null && dlg.isShowing && !(activity as Activity).isDestroyed) {
                        try {
                            dlg.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    Log.e("AzAdmob", "showInterstitialAd:   show fail in background after show loading ad")
                    // The callback is optional here, and the failure is reported with error code
                    // 0.
                    callback?.onAdFailedToShow(AdError(0, " show fail in background after show loading ad", "AzAds"))
                }
            }

            2 -> {
                val thiz = first as AppSettings
                val ad = second as AppOpenAd
                val callback = third as AdCallback
                val activity = fourth as Activity

                // The callback is attached before show so that the ad's full-screen events go to
                // AppOpenShowCallback from the start.
                ad.fullScreenContentCallback = AppOpenShowCallback(thiz, callback, activity)
                ad.show(activity)
            }

            3 -> {
                d5_2.c(
                    first as d5_2,
                    second as com.applovin.impl.adview.a_2,
                    third as Activity,
                    fourth as String,
                )
            }

            4 -> {
                gc.R(
                    first as AppLovinAdViewEventListener,
                    second as AppLovinAd,
                    third as AppLovinAdView,
                    fourth as AppLovinAdViewDisplayErrorCode,
                )
            }

            5 -> {
                // The stored list in first is passed as the last argument, and fourth is forwarded
                // without a cast.
                ma.b(
                    second as ma,
                    third as la,
                    fourth,
                    first as List<*>,
                )
            }

            6 -> {
                ImageViewUtils.d(
                    first as com.applovin.impl.sdk.j_2,
                    second as String,
                    third as ImageView,
                    fourth as Uri,
                )
            }

            7 -> {
                // The ViewGroup stored in second is passed last.
                tb.b(
                    first as tb,
                    third as Context,
                    fourth as AppLovinFullscreenAdViewObserver,
                    second as ViewGroup,
                )
            }

            8 -> {
                com.applovin.impl.v_2.a(
                    first as com.applovin.impl.v_2,
                    second as com.applovin.impl.v_2.b_2,
                    third as String,
                    fourth as String,
                )
            }

            9 -> {
                // The String in third is passed before the MaxAdFormat in second.
                BigoAdsMediationAdapter.c(
                    first as BigoAdsMediationAdapter,
                    third as String,
                    second as MaxAdFormat,
                    fourth as MaxAdViewAdapterListener,
                )
            }

            10 -> {
                val thiz = second as LegacyBillingClientWrapper
                val completionHandler = third as Runnable
                val skuType = fourth as ProductType
                @Suppress("UNCHECKED_CAST")
                val skuIds = first as List<String>

                // The whole query is skipped while CrashGuard reports the wrapper class as
                // crashing, and no completion handler is reached through this path.
                if (!CrashGuard.isCrashing(LegacyBillingClientWrapper::class.java)) {
                    try {
                        // The proxy implements listenerClass at runtime, and
                        // ListenerInvocationHandler receives calls to it together with thiz and
                        // the completion handler.
                        val listener = Proxy.newProxyInstance(
                            thiz.listenerClass.classLoader,
                            arrayOf(thiz.listenerClass),
                            ListenerInvocationHandler(thiz, completionHandler),
                        )
                        val params = thiz.paramsFactory.create(skuType, skuIds)
                        val clazz = thiz.billingClientClass
                        val m = thiz.queryMethod
                        var obj: Any? = null
                        // A failure while reading billingClient is recorded against the instance
                        // and leaves obj null, and the query is still invoked with that null
                        // receiver.
                        if (!CrashGuard.isCrashing(thiz)) {
                            try {
                                obj = thiz.billingClient
                            } catch (t: Throwable) {
                                CrashGuard.handleThrowable(thiz, t)
                            }
                        }
                        ReflectionUtils.invokeMethod(clazz, m, obj, params, listener)
                    } catch (t: Throwable) {
                        // Throwables from building the proxy, creating the params or invoking the
                        // method are recorded against the class rather than propagated.
                        CrashGuard.handleThrowable(LegacyBillingClientWrapper::class.java, t)
                    }
                }
            }

            11 -> {
                val thiz = second as BillingClientWrapper
                val completionHandler = third as Runnable
                val productType = fourth as ProductType
                @Suppress("UNCHECKED_CAST")
                val productIds = first as List<String>

                if (!CrashGuard.isCrashing(BillingClientWrapper::class.java)) {
                    try {
                        val listener = Proxy.newProxyInstance(
                            thiz.listenerClass.classLoader,
                            arrayOf(thiz.listenerClass),
                            ListenerInvocationHandler(thiz, arrayOf<Any?>(completionHandler)),
                        )
                        val params = thiz.buildQueryParams(productType, productIds)
                        // When buildQueryParams returns null, no query is made and nothing further
                        // happens on this path.
                        if (params != null) {
                            val clazz = thiz.billingClientClass
                            val m = thiz.queryMethod
                            var obj: Any? = null
                            if (!CrashGuard.isCrashing(thiz)) {
                                try {
                                    obj = thiz.billingClient
                                } catch (t: Throwable) {
                                    CrashGuard.handleThrowable(thiz, t)
                                }
                            }
                            ReflectionUtils.invokeMethod(clazz, m, obj, params, listener)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(BillingClientWrapper::class.java, t)
                    }
                }
            }

            12 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val thiz = third as ClickPredictionTask
                val pathId = fourth as String

                if (!CrashGuard.isCrashing(ClickPredictionTask::class.java)) {
                    try {
                        // The inner catch swallows every Exception, so only Errors and other
                        // non-Exception throwables reach CrashGuard.handleThrowable.
                        try {
                            val appName =
                                com.facebook.internal.I_2
                                    .m(com.facebook.t_2.a())
                                    .lowercase(Locale.getDefault())

                            val denseFeatures = FeatureExtractor.getDenseFeatures(appName, viewData)

                            val textFeature = FeatureExtractor.getTextFeature(buttonText, thiz.activityName, appName)

                            // With no dense features, no prediction is made and nothing is cached
                            // for pathId.
                            if (denseFeatures != null) {
                                val result =
                                    ModelRunner.predict(
                                        ModelTask.MTML_APP_EVENT_PREDICTION,
                                        arrayOf(denseFeatures),
                                        arrayOf(textFeature),
                                    )

                                if (result != null) {
                                    val predictedEvent = result[0]
                                    // Only the first prediction is used; it is cached under pathId
                                    // even when it is "other", and only predictions other than
                                    // "other" are logged.
                                    PredictionCache.add(pathId, predictedEvent)
                                    if (predictedEvent != "other") {
                                        PredictionLogger.logPredictedEvent(predictedEvent, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (_: Exception) {
                            // best-effort
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(ClickPredictionTask::class.java, t)
                    }
                }
            }

            13 -> {
                val thiz = first as EventScheduler
                val target = second as EventTarget
                val callback = third as ScheduleCallback
                val event = fourth as TransportEvent
                val logger = EventScheduler.logger

                try {
                    // The backend is looked up by the target's backend name; when that name is not
                    // registered, the callback receives an IllegalArgumentException and no event
                    // is stored.
                    val transportBackend = thiz.backendRegistry.get(target.backendName)

                    if (transportBackend == null) {
                        val errorMsg =
                            "Transport backend '" + target.backendName + "' is not registered"
                        logger.warning(errorMsg)
                        callback.onSchedule(
                            IllegalArgumentException(errorMsg)
                        )
                    } else {
                        val decoratedEvent =
                            (transportBackend as CctBackend)
                                .decorate(event)
                        val guard = thiz.guard
                        val task = IndexedTask(thiz, target, decoratedEvent, 2)
                        (guard as EventStore).runCriticalSection(task)
                        callback.onSchedule(null)
                    }
                } catch (ex: Exception) {
                    logger.warning(
                        "Error scheduling event " + ex.message
                    )
                    // Any exception in the steps above is logged and passed to the callback.
                    callback.onSchedule(ex)
                }
            }

            14 -> {
                q0_2.a(
                    first as Context,
                    second as String,
                    third as q0_2,
                    fourth as LazyValue,
                )
            }

            15 -> {
                com.vungle.ads.internal.load.d_2.a(
                    first as File,
                    second as com.vungle.ads.internal.load.d_2,
                    third as com.vungle.ads.internal.downloader.p_2,
                    fourth as com.vungle.ads.internal.load.h_2,
                )
            }

            16 -> {
                // All three File values are passed in their stored order, with the ResultHolder in
                // third position.
                com.vungle.ads.internal.load.l_2.b(
                    first as File,
                    second as File,
                    third as ResultHolder,
                    fourth as File,
                )
            }

            else -> {
                com.vungle.ads.internal.load.l_2.a(
                    first as com.vungle.ads.internal.downloader.d_2,
                    second as com.vungle.ads.internal.downloader.p_2,
                    third as ResultHolder,
                    fourth as File,
                )
            }
        }
    }
}
