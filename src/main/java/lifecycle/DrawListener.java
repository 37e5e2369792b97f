/*
 * Draw listener for one view: on a draw it posts a FirstDrawRunnable that marks the DrawOwner
 * drawn and unregisters this listener.
 */
package lifecycle;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {
  public final DrawOwner owner;
  public final View view;

  public DrawListener(DrawOwner owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public final void onDraw() {
    FirstDrawRunnable task = new FirstDrawRunnable(this, this);

    e3.n_2.f().post(task);
  }
}
