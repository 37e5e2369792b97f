package lifecycle;

/** Registry to which lifecycle listeners are added and from which they are removed. */
public interface ListenerRegistry {
  /**
   * The same listener is stored only once in LifecycleListenerRegistry, which keeps a HashSet.
   */
  void addListener(LifecycleListener listener);

  void removeListener(LifecycleListener listener);
}
