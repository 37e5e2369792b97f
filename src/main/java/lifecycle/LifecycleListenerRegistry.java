/*
 * Registers itself as an observer of the given lifecycle in its constructor. It relays that
 * lifecycle's start, stop and destroy events to the listeners in its HashSet. A listener added
 * late is first brought in line with the current state. After relaying destroy, the registry
 * removes itself from the owner's lifecycle.
 */
package lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.H_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Forwards the start, stop and destroy events of a lifecycle to the registered listeners.
 */
public final class LifecycleListenerRegistry implements ListenerRegistry, u_2 {
  /**
   * Adding the same listener twice keeps one entry, but addListener still replays the current
   * state to it each time.
   */
  public final HashSet listeners = new HashSet();
  public final androidx.lifecycle.o_2 lifecycle;

  public LifecycleListenerRegistry(x_2 lifecycle) {
    this.lifecycle = lifecycle;
    // Registered at once, so events reach the registry from construction on.
    lifecycle.a(this);
  }

  @Override
  public void addListener(LifecycleListener listener) {
    this.listeners.add(listener);
    androidx.lifecycle.n_2 state = ((x_2) this.lifecycle).d;
    // Replays the current state: a listener added after destruction gets onDestroy at once.
    // Otherwise the state's check against STARTED picks onStart or onStop.
    if (state == androidx.lifecycle.n_2.DESTROYED) {
      listener.onDestroy();
    } else if (state.a(androidx.lifecycle.n_2.STARTED)) {
      listener.onStart();
    } else {
      listener.onStop();
    }
  }

  @Override
  public void removeListener(LifecycleListener listener) {
    this.listeners.remove(listener);
  }

  @H_2(androidx.lifecycle.m_2.ON_DESTROY)
  public void onDestroy(@NonNull v_2 owner) {
    for (LifecycleListener listener : (ArrayList<LifecycleListener>) e3.n_2.e(this.listeners)) {
      listener.onDestroy();
    }
    // Detaches after the destroy relay, so no further events arrive; the listener set itself is
    // not cleared.
    owner.getLifecycle().b(this);
  }

  @H_2(androidx.lifecycle.m_2.ON_START)
  public void onStart(@NonNull v_2 owner) {
    for (LifecycleListener listener : (ArrayList<LifecycleListener>) e3.n_2.e(this.listeners)) {
      listener.onStart();
    }
  }

  @H_2(androidx.lifecycle.m_2.ON_STOP)
  public void onStop(@NonNull v_2 owner) {
    for (LifecycleListener listener : (ArrayList<LifecycleListener>) e3.n_2.e(this.listeners)) {
      listener.onStop();
    }
  }
}
