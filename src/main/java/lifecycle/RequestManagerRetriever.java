/*
 * Returns the object that loads for a given Context. On the main thread, an N_2 context gets one
 * instance cached per activity lifecycle, and other wrappers are unwrapped to their base context
 * and looked up again. Application contexts, calls from other threads and contexts that end the
 * chain share one application-level instance built on first use. Per-activity entries live in
 * lifecycleCache's map and are removed by a MapCleanupListener when that lifecycle is destroyed.
 */
package lifecycle;

import U2.x_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.N_2;
import androidx.fragment.app.i0_2;

import java.util.Map;

public final class RequestManagerRetriever implements Handler.Callback {

    /**
     * Used whenever the constructor is given null.
     */
    public static final F0.h_2 defaultFactory = new F0.h_2(28);
    public final F0.h_2 factory;

    /**
     * Volatile for the double-checked creation below: a thread that reads it non-null without the
     * lock also sees the fully built instance.
     */
    public volatile com.bumptech.glide.n_2 requestManager;

    /**
     * Built with the factory constructor, so its storage is a HashMap from activity lifecycle to
     * the cached per-activity instance.
     */
    public final ConnectivityManagerSupplier lifecycleCache;
    public final ActivityAttachListener frameWaiter;

    public RequestManagerRetriever(F0.h_2 factory) {
        if (factory == null) {
            factory = defaultFactory;
        }
        this.factory = factory;
        this.lifecycleCache = new ConnectivityManagerSupplier(factory);
        // A DrawOwner when both static flags x_2.f and x_2.e are true, otherwise an F0.b_2.
        // getRequestManager hands it each live N_2 activity.
        this.frameWaiter = x_2.f && x_2.e ? new DrawOwner() : new F0.b_2(28);

    }

    /**
     * Follows the ContextWrapper chain down through base contexts until an Activity turns up.
     * Returns null when a context that is neither ends the chain.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return context instanceof ContextWrapper
                    ? findActivity(((ContextWrapper) context).getBaseContext())
                    : null;
        }
    }


    @Override
    public final boolean handleMessage(Message message) {
        // Handles no message; returning false leaves each message to the Handler's own
        // handleMessage.
        return false;
    }

    public final com.bumptech.glide.n_2 getRequestManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        char[] chars = e3.n_2.a;
        // The per-activity path runs only on the main thread and for non-Application contexts;
        // every other call falls through to the shared instance.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof N_2) {
                N_2 activity = (N_2) context;
                boolean isBackgroundThread = Looper.myLooper() != Looper.getMainLooper();
                if (!isBackgroundThread) {
                    if (activity.isDestroyed()) {
                        throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                    } else {
                        this.frameWaiter.onAttach(activity);
                        Activity hostActivity = findActivity(activity);

                        boolean isActivityVisible;
                        // A finishing activity still gets a cache entry, but its new instance is
                        // not started. A null host counts as visible.
                        isActivityVisible = hostActivity == null || !hostActivity.isFinishing();

                        com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(activity.getApplicationContext());
                        i0_2 fm = activity.x.a();

                        final ConnectivityManagerSupplier lifecycleCache = this.lifecycleCache;
                        lifecycleCache.getClass();

                        e3.n_2.a();

                        androidx.lifecycle.x_2 activityLifecycle = activity.c_4;
                        e3.n_2.a();

                        // Keyed by the activity's lifecycle object, so every context backed by the
                        // same activity gets the same instance.
                        com.bumptech.glide.n_2 rm = (com.bumptech.glide.n_2) ((Map) lifecycleCache.storage).get(activityLifecycle);
                        if (rm == null) {
                            // The new registry observes the activity lifecycle from construction.
                            // The MapCleanupListener added below gets an immediate onStart or
                            // onStop from the state replay, which it ignores, and later removes
                            // this entry on destroy.
                            LifecycleListenerRegistry lifecycle = new LifecycleListenerRegistry(activityLifecycle);

                            F0.h_2 objFactory = (F0.h_2) lifecycleCache.owner;
                            // A new two-argument supplier with lifecycleCache as owner and fm as
                            // storage, passed to the new instance.
                            ConnectivityManagerSupplier factory = new ConnectivityManagerSupplier(lifecycleCache, fm);

                            objFactory.getClass();
                            rm = new com.bumptech.glide.n_2(glide, lifecycle, factory, activity);
                            ((Map) lifecycleCache.storage).put(activityLifecycle, rm);
                            lifecycle.addListener(new MapCleanupListener(lifecycleCache, activityLifecycle));
                            // Started at once only when the host activity is not finishing.
                            if (isActivityVisible) {
                                rm.onStart();
                            }
                        }

                        return rm;
                    }
                } else {
                    Context mainLooperSafe = activity.getApplicationContext();
                    return this.getRequestManager(mainLooperSafe);
                }
            } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                // Any other wrapper is unwrapped one level and looked up again. A plain Activity
                // that is not an N_2 also takes this path, since Activity is a ContextWrapper.
                ContextWrapper contextWrapper = (ContextWrapper) context;
                Context safeToCast = contextWrapper.getBaseContext();
                return this.getRequestManager(safeToCast);
            }
        }

        // Double-checked locking: the outer null test skips the lock once the instance exists. The
        // inner test stops two threads that both saw null from building two instances.
        if (this.requestManager == null) {
            synchronized (this) {
                if (this.requestManager == null) {
                    com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(context.getApplicationContext());

                    F0.h_2 factory = this.factory;

                    F0.d_2 targetListenerAdapter = new F0.d_2(27);
                    F0.d_2 emptyRequestManagerTreeNode = new F0.d_2(28);
                    Context appContext = context.getApplicationContext();

                    factory.getClass();
                    // Built from the application context, with two F0.d_2 instances where the
                    // per-activity path passes its registry and supplier.
                    this.requestManager = new com.bumptech.glide.n_2(glide, targetListenerAdapter, emptyRequestManagerTreeNode, appContext);
                }
            }
        }

        return this.requestManager;
    }
}
