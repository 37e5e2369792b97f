/*
 * On destroy, removes its key from the target's storage map, dropping the cache entry
 * RequestManagerRetriever made for that lifecycle. Start and stop are ignored.
 */
package lifecycle;

import androidx.lifecycle.x_2;

import java.util.Map;

public final class MapCleanupListener implements LifecycleListener {
  public final ConnectivityManagerSupplier target;
  public final androidx.lifecycle.o_2 key;

  public MapCleanupListener(
      ConnectivityManagerSupplier target,
      x_2 key) {
    this.target = target;
    this.key = key;
  }

  @Override
  public void onStart() {}

  @Override
  public void onStop() {}

  @Override
  public void onDestroy() {
    ((Map) this.target.storage).remove(this.key);
  }
}
