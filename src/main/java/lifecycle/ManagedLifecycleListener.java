package lifecycle;

/** Declaration interface for listeners that depend on lifecycle events. */
public interface ManagedLifecycleListener extends LifecycleListener {}
