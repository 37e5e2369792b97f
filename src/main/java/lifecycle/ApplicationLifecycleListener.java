/*
 * Keeps the held ConnectivityListener in the app-wide ConnectivityMonitor's listener set only
 * while started. onStart adds it and calls the monitor's add hook, and onStop removes it and calls
 * the remove hook, each under the monitor's lock. onDestroy does nothing.
 */
package lifecycle;

import android.content.Context;

import java.util.Set;

public final class ApplicationLifecycleListener implements ManagedLifecycleListener {
  public final Context appContext;
  public final ConnectivityListener listener;

  public ApplicationLifecycleListener(Context context, com.bumptech.glide.m_2 listener) {
    // Only the application context is kept, so onStart and onStop look up the monitor singleton
    // with the same context.
    this.appContext = context.getApplicationContext();
    this.listener = listener;
  }

  @Override
  public void onDestroy() {}

  @Override
  public void onStart() {
    ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(appContext);
    ConnectivityListener listener = this.listener;
    synchronized (monitor) {
      ((Set) monitor.listeners).add(listener);
      monitor.onListenerAdded();
    }
  }

  @Override
  public void onStop() {
    ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(appContext);
    ConnectivityListener listener = this.listener;
    synchronized (monitor) {
      ((Set) monitor.listeners).remove(listener);
      monitor.onListenerRemoved();
    }
  }
}
