package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The divider line that some screens include; it holds no views besides its root.
 */
public final class DividerIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Private: instances come only from bind, which looks up no child views and so cannot fail on a
   * missing one.
   */
  private DividerIncludeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerIncludeBinding bind(@NonNull View rootView) {
    return new DividerIncludeBinding(rootView);
  }
}
