package lifecycle;

/**
 * An interface for listening to lifecycle events.
 *
 * <p>Components implementing this interface and registered with a {@link ListenerRegistry}
 * receive the lifecycle calls forwarded from the lifecycle they are registered with.
 */
public interface LifecycleListener {

  /** Callback for when the observed lifecycle is started. */
  void onStart();

  /**
   * Callback for when the observed lifecycle is stopped.
   */
  void onStop();

  /**
   * Callback for when the observed lifecycle is destroyed.
   */
  void onDestroy();
}
