/*
 * The constructor decides the role. With a context, get() returns the system connectivity service.
 * With a factory, storage is an empty HashMap that RequestManagerRetriever uses as a cache keyed
 * by lifecycle.
 */
package lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashMap;

public final class ConnectivityManagerSupplier implements Provider, e3.g_2 {
  public final Object storage;
  public final Object owner;

  public ConnectivityManagerSupplier(Object owner, Object appContext) {
    this.owner = owner;
    this.storage = appContext;
  }

  @Override
  public final Object get() {
    // Needs storage to hold a Context, as the two-argument constructor sets it.
    return (ConnectivityManager) ((Context) this.storage).getSystemService("connectivity");
  }

  public ConnectivityManagerSupplier(F0.h_2 factory) {
    storage = new HashMap();
    this.owner = factory;
  }
}
