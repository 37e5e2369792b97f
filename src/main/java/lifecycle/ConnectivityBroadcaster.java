/*
 * Passes one connectivity change on to every listener held in a ConnectivityMonitor's set.
 */
package lifecycle;

import java.util.ArrayList;
import java.util.Set;

public final class ConnectivityBroadcaster implements ConnectivityListener {
  public final ConnectivityMonitor listeners;

  public ConnectivityBroadcaster(ConnectivityMonitor listeners) {
    this.listeners = listeners;
  }

  @Override
  public final void onConnectivityChanged(boolean isConnected) {
    e3.n_2.a();
    ArrayList snapshot;
    synchronized (this.listeners) {
      // The set is copied under the monitor's lock and the listeners are called outside it. A
      // listener that adds or removes itself during the call therefore does not disturb the loop.
      snapshot = new ArrayList((Set) this.listeners.listeners);
    }

    for (ConnectivityListener current : (ArrayList<ConnectivityListener>) snapshot) {
      current.onConnectivityChanged(isConnected);
    }
  }
}
