/*
 * Single-method callback that receives an Activity.
 */
package lifecycle;

import android.app.Activity;

public interface ActivityAttachListener {
  void onAttach(Activity activity);
}
