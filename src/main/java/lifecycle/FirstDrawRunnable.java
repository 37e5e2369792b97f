/*
 * Runs after a draw reported by DrawListener. It sets the d flag on the object x_2.a() returns and
 * marks the DrawOwner as drawn. It then unregisters the draw listener from the view and clears the
 * owner's pending collection.
 */
package lifecycle;

import U2.x_2;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FirstDrawRunnable implements Runnable {
  public final DrawListener owner;
  public final ViewTreeObserver.OnDrawListener drawListener;

  public FirstDrawRunnable(
      DrawListener owner, ViewTreeObserver.OnDrawListener drawListener) {
    this.owner = owner;
    this.drawListener = drawListener;
  }

  @Override
  public final void run() {
    x_2 tracker = x_2.a();
    e3.n_2.a();
    tracker.d.set(true);
    this.owner.owner.drawn = true;
    View view = this.owner.view;
    // With the listener removed, later draws of the view post no further runnables.
    view.getViewTreeObserver().removeOnDrawListener(this.drawListener);
    this.owner.owner.pending.clear();
  }
}
