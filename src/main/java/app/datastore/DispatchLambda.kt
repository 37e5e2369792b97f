/*
 * Implements a single-argument function that routes each call to one of many unrelated behaviours
 * chosen by caseId, casting payload and the argument to the types that case expects. The
 * behaviours include failure completion handlers, dependency-container startup, date-filter
 * selection, ad preloading and ad callback dispatch, state publication, JSON-to-query-pair
 * encoding and serialization descriptor building. Several cases hand off to helper methods that
 * switch on caseId again, so a caseId must have a matching branch in both the outer when and the
 * helper. A payload or argument of the wrong type fails with ClassCastException at its cast.
 */
package app.datastore

import W.W_2
import W.X_2
import adcallback.AdCallback
import adloader.AdPreloadController
import adpreload.AdState
import adpreload.AdStateMachine
import adpreload.PreloadOption
import android.util.Log
import android.view.View
import android.view.ViewGroup
import norririx.vn.melbenex.GlobalApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.CancellationTokenSource
import datefilter.DateFilter
import datefilter.DateFilterDialog
import di.AppModule
import di.DataModule
import di.ViewModelModule
import g8.w0_2
import java.net.URLEncoder
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import listeners.ItemListener
import models.Item
import org.json.JSONObject
import U7.t0_2

/**
 * Single-argument callback whose behaviour is selected by [caseId]; [payload] is the captured value.
 */
class DispatchLambda(@JvmField val payload: Any?, @JvmField val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Branches return either Unit or a computed value. caseId 16 and any id above 28 have no
     * branch of their own, so they reach the else branch and attachNode, which stores the argument
     * in the payload reference.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                handleFailure(p1 as Throwable?)
                return Unit
            }

            1 -> {
                // Only the entry's value is used and the key is ignored; a value that is not a
                // View throws ClassCastException.
                val entry = p1 as Map.Entry<*, *>
                val iterable = payload as Collection<*>
                val t = entry.value
                t as View
                return w7.z_2.p(iterable, M.L_2.k(t))
            }

            2 -> {
                val t = p1 as String
                val c = payload as p0.C_2
                val shouldDelete = c.d
                // The b lists of every value in the map are flattened into one list before the two
                // B calls. The result is negated, so the check passes only when the string is
                // absent from the final list.
                val values = (c.h.value as Map<*, *>).values as Iterable<p0.z_2>
                val flat = ArrayList<Any?>()
                for (element in values) {
                    w7.w_2.l(element.b, flat)
                }

                val candidates = w7.z_2.B(flat, shouldDelete)
                val protected = w7.z_2.B(c.k.value as List<*>, candidates)
                return !protected.contains(t)
            }

            3 -> {
                val chunk = p1 as p0.l_2
                val firstChunk = payload as q0.k_2
                return c.h_2(1, firstChunk, chunk)
            }

            4 -> {
                handleFailure(p1 as Throwable?)
                return Unit
            }

            5 -> {
                val koinApplication = p1 as J8.a_2
                // The logger is installed first so that the INFO checks below run against it.
                val androidLogger = I8.a_2(P8.a_2.INFO)
                koinApplication.a.f = androidLogger
                val koin = koinApplication.a
                val koinLogger = koin.f as P8.b_2
                if (koinLogger.c(P8.a_2.INFO)) {
                    koinLogger.d(P8.a_2.INFO, "[init] declare Android Context")
                }

                // The Android context declaration is loaded before the three application modules.
                koin.e(w7.q_2.b(L4.b_2.t(H8.a_2(payload as GlobalApplication))), true, false)
                val moduleList = w7.p_2.w(arrayOf(AppModule.module, DataModule.module, ViewModelModule.module))
                val allowOverride = koinApplication.b
                val logger = koin.f as P8.b_2
                // When INFO is disabled, the modules load without timing. Otherwise the elapsed
                // nanoseconds are divided by 1e6, so 2,500,000 ns is logged as 2.5 ms, together
                // with the size of the definitions map.
                if (!logger.c(P8.a_2.INFO)) {
                    koin.e(moduleList, allowOverride, false)
                } else {
                    val start = System.nanoTime()
                    koin.e(moduleList, allowOverride, false)
                    val elapsed = (System.nanoTime() - start) / 1E06
                    logger.b(
                        P8.a_2.INFO,
                        "Started ${((koin.c as j5.j_2).c as Map<*, *>).size} definitions in $elapsed ms"
                    )
                }

                return Unit
            }

            6 -> {
                val label = p1 as String
                val chip = payload as DateFilterDialog
                val callback = chip.onFilterSelected

                // An unrecognised label falls back to ALL_DAYS, the same result as the "ALL_DAYS"
                // label.
                val dateEnum = when (label) {
                    "ALL_DAYS" -> DateFilter.ALL_DAYS
                    "LAST_7_DAYS" -> DateFilter.LAST_7_DAYS
                    "LAST_30_DAYS" -> DateFilter.LAST_30_DAYS
                    "LAST_90_DAYS" -> DateFilter.LAST_90_DAYS
                    "LAST_180_DAYS" -> DateFilter.LAST_180_DAYS
                    "CUSTOMIZE" -> DateFilter.CUSTOMIZE
                    else -> DateFilter.ALL_DAYS
                }

                // The selection is delivered before the dialog is dismissed.
                callback.invoke(dateEnum)
                chip.dismiss()
                return Unit
            }

            7 -> {
                val t = p1 as L.b_2
                // A null component becomes 0. For example, the pair (null, 5) invokes the callback
                // with (0, 5).
                val x = t.a as Long? ?: 0L
                val y = t.b as Long? ?: 0L
                (payload as Function2<Long, Long, Any?>).invoke(x, y)
                return Unit
            }

            8 -> {
                val opt = p1 as PreloadOption
                // A disabled option does nothing. A batch of opt.count ads is requested only when
                // the cache for that type and unit, or for the unit plus its backup, is empty, so
                // repeated calls do not stack batches.
                if (opt.enabled) {
                    val controller = payload as AdPreloadController
                    val useBackup = controller.useBackupId
                    val preloader = controller.preloader
                    val config = controller.config
                    if (useBackup) {
                        if (preloader.getCachedWithBackup(config.adType, config.adUnitId, config.backupAdUnitId).isEmpty()) {
                            controller.preloader.preloadWithBackup(
                                controller.activity,
                                config.adUnitId,
                                config.backupAdUnitId,
                                config.adType,
                                opt.count
                            )
                        }
                    } else {
                        if (preloader.getCached(config.adType, config.adUnitId).isEmpty()) {
                            preloader.preload(controller.activity, config.adUnitId, config.adType, opt.count)
                        }
                    }
                }

                return Unit
            }

            9 -> {
                (p1 as ItemListener).onItem(payload as Item)
                return Unit
            }

            10 -> {
                val executor = p1 as AdState
                val state = payload as AdStateMachine
                Log.d(state.tag() + "_STATE", "state execute =>> $executor")
                // The listener is told about the new state before the flow value changes.
                state.stateListener.onStateChanged(executor)

                // Publishes the new state with a compare-and-set loop.
                var stateFlow: t0_2
                // Each attempt rereads the current value and passes it to k as the expected value.
                // A concurrent change only triggers another pass, and the loop ends with executor
                // stored.
                do {
                    stateFlow = state.stateFlow
                    val current = stateFlow.value
                } while (!stateFlow.k(current, executor))

                return Unit
            }

            // notifyAdCallback picks the callback from caseId. caseId 15 lands in its else branch,
            // so its payload must be a NativeAd.
            11, 12, 13, 14, 15 -> {
                notifyAdCallback(p1 as AdCallback)
                return Unit
            }

            17 -> {
                val key = p1 as String
                val json = payload as JSONObject
                // A missing key or an encoding exception yields null. Otherwise the result is
                // form-encoded, for example key "a b" with value 1 gives "a+b=1".
                val value = json.opt(key) ?: return null
                return try {
                    URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
                } catch (exception: Exception) {
                    null
                }
            }

            18, 20, 21 -> {
                handleFailure(p1 as Throwable?)
                return Unit
            }

            19 -> {
                val throwable = p1 as Throwable
                val copier = payload as Function1<Throwable, Throwable>
                // Keeps the copy only if it preserves the original message.
                return runCatching {
                    val copied = copier.invoke(throwable)
                    // A copy whose message equals the original's toString is also kept. For
                    // example, an IllegalStateException with message "boom" accepts a copy whose
                    // message is "java.lang.IllegalStateException: boom". An exception thrown by
                    // the copier also yields null.
                    if (throwable.message != copied.message && copied.message != throwable.toString()) null else copied
                }.getOrNull()
            }

            22, 23, 25, 27 -> {
                buildDescriptor(p1 as e8.a_2)
                return Unit
            }

            24, 26 -> {
                // The number is truncated to an Int index before it is formatted.
                return describeEntry((p1 as Number).toInt())
            }

            28 -> {
                attachNode(p1 as h8.m_2)
                return Unit
            }

            else -> {
                attachNode(p1 as h8.m_2)
                return Unit
            }
        }
    }

    fun notifyAdCallback(callback: AdCallback) {
        when (caseId) {
            // This method is only reached from caseIds 11 to 15, and each id expects its own
            // payload type.
            11 -> callback.onAdFailedToLoad(payload as LoadAdError)
            12 -> callback.onAdFailedToShow(payload as AdError)
            13 -> callback.onAdViewLoaded(payload as ViewGroup)
            14 -> callback.onInterstitialLoaded(payload as InterstitialAd)
            else -> callback.onNativeAdLoaded(payload as NativeAd)
        }
    }

    /**
     * This method serves caseIds 0, 4, 18, 20 and 21, and 21 is handled by the else branch.
     */
    fun handleFailure(cause: Throwable?) {
        when (caseId) {
            0 -> {
                // A non-null cause is posted, wrapped in X_2, before the resource is closed.
                if (cause != null) {
                    (payload as W_2).g.u(X_2(cause))
                }

                val scope = payload as W_2
                // Checking isInitialized keeps the close from forcing creation of the lazy value.
                if (scope.i.isInitialized()) {
                    (scope.i.value as Y.i_2).close()
                }

                return
            }

            4 -> {
                val worker = payload as androidx.work.n_2
                val future = worker.b
                // A null cause means normal completion. require then throws
                // IllegalArgumentException if the future is not already done.
                if (cause == null) {
                    require(future.isDone)
                    return
                }

                // Cancellation cancels the future with interruption allowed. Any other failure is
                // passed to j as its wrapped cause if it has one, otherwise as the throwable
                // itself.
                if (cause is CancellationException) {
                    future.cancel(true)
                } else {
                    future.j(cause.cause ?: cause)
                }
            }

            18 -> {
                val continuation = payload as R7.g_2
                // The continuation resumes with Unit whatever the cause was.
                continuation.resume(Unit)
            }

            20 -> {
                val state = payload as a8.h_2
                state.b()
            }

            else -> {
                val token = payload as CancellationTokenSource
                // The token is cancelled whatever the cause was, including null.
                token.cancel()
            }
        }
    }

    /**
     * Builds "name: text" from the element name at index and i() of the matching element
     * descriptor. caseId 24 reads the parallel arrays f and g, and 26 reads e and h(index).
     */
    fun describeEntry(index: Int): String = when (caseId) {
        24 -> {
            val descriptor = payload as e8.h_2
            "${descriptor.f[index]}: ${descriptor.g[index].i()}"
        }

        else -> {
            val descriptor = payload as g8.k0_2
            "${descriptor.e[index]}: ${descriptor.h(index).i()}"
        }
    }

    fun buildDescriptor(builder: e8.a_2) {
        when (caseId) {
            22 -> {
                val descriptor = payload as c8.a_2
                val childDescriptor = descriptor.b
                // A missing child descriptor falls back to w7.B_2.b.
                builder.b = childDescriptor?.descriptor?.j() ?: w7.B_2.b
            }

            23 -> {
                d8.a_2.c(J7.B_2.a)
                // The "type" element is added before "value", so element indices follow that
                // order.
                e8.a_2.a(builder, "type", w0_2.b)
                val descriptor = payload as c8.f_2
                // The name embeds c() of the descriptor's class reference.
                val name = "kotlinx.serialization.Polymorphic<${(descriptor.a as J7.g_2).c()}>"
                val element = L4.b_2.j(name, e8.l_2.a, arrayOf<e8.g_2>(), e8.k_2.c)
                e8.a_2.a(builder, "value", element)
                builder.b = descriptor.b
            }

            25 -> {
                builder.b = (payload as g8.C_2).d
            }

            else -> {
                // caseId 27 adds three elements in the fixed order first, second, third.
                val descriptor = payload as c8.a_2
                e8.a_2.a(builder, "first", descriptor.b.descriptor)
                e8.a_2.a(builder, "second", (descriptor.d as c8.c_2).descriptor)
                e8.a_2.a(builder, "third", (descriptor.e as c8.c_2).descriptor)
            }
        }
    }

    fun attachNode(node: h8.m_2) {
        when (caseId) {
            28 -> {
                val state = payload as i8.c_2
                // The tag is cast to String, and a non-String value throws ClassCastException.
                val tag = w7.z_2.y(state.a) as String
                state.M(tag, node)
            }
            else -> {
                val ref = payload as J7.x_2
                // Every other caseId overwrites b with the latest node.
                ref.b = node
            }
        }
    }
}
