/*
 * Lifecycle listener whose three callbacks do nothing.
 */
package lifecycle;

public final class NoOpLifecycleListener implements ManagedLifecycleListener {
  @Override
  public void onStart() {}

  @Override
  public void onStop() {}

  @Override
  public void onDestroy() {}
}
