/*
 * Runnable that, for kind 0, stores flag as the connected state c of the object in the W0.h_2
 * target's b field. That object's listener d is called only when the value changed. Any other kind
 * goes to checks.Checks.fail.
 */
package lifecycle;

public final class StateUpdateTask implements Runnable {
  public final int kind;
  public final Object target;
  public final boolean flag;

  public StateUpdateTask(int kind, Object target, boolean flag) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        {
          W0.h_2 callback = (W0.h_2) target;
          callback.getClass();
          e3.n_2.a();
          X1.d_2 monitor = (X1.d_2) callback.b;
          boolean wasConnected = monitor.c;
          boolean isConnected = this.flag;
          monitor.c = isConnected;
          // Example: with c false and flag true, c becomes true and onConnectivityChanged(true) is
          // called. A second run with true changes nothing and calls nothing.
          if (wasConnected != isConnected) {
            ConnectivityListener listener = (ConnectivityListener) monitor.d;
            listener.onConnectivityChanged(isConnected);
          }
          return;
        }
      default:
        checks.Checks.fail(target);
        throw null;
    }
  }

}
