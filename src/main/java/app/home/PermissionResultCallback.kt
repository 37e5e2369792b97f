/*
 * Receives storage permission results for the home screen. requestType 0 expects a map from a
 * multi-permission request, and any other value expects a single Boolean. A grant posts an ad
 * refresh to the main looper half a second later. A denial for which the fragment reports no
 * rationale shows a ConsentDialog whose callback runs action 1, the storage-permission or settings
 * route.
 */
package app.home

import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultCallback
import app.promo.ConsentDialog
import norririx.vn.melbenex.presentation.screen.home.HomeFragment

class PermissionResultCallback<O>(val fragment: HomeFragment, val requestType: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        when (requestType) {
            0 -> {
                val permissions = result as Map<String, Boolean>
                // An empty map comes from a cancelled request and counts as denied.
                if (permissions.isNotEmpty() && permissions.values.all { it }) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        HomeDelayedRunnable(fragment, 1),
                        500
                    )
                } else {
                    // Takes the first denied entry in map order, for example WRITE from
                    // {READ=true, WRITE=false}. If no entry is denied, no dialog is shown.
                    val deniedPermission = permissions.entries.firstOrNull { !it.value }?.key
                    if (deniedPermission != null && !fragment.shouldShowRequestPermissionRationale(deniedPermission)) {
                        ConsentDialog(fragment.getSafeContext(), { HomeActionLambda(fragment, 1)() }, 0).show()
                    }
                }
            }

            else -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        HomeDelayedRunnable(fragment, 2),
                        500
                    )
                } else {
                    if (!fragment.shouldShowRequestPermissionRationale("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        ConsentDialog(fragment.getSafeContext(), { HomeActionLambda(fragment, 1)() }, 0).show()
                    }
                }
            }
        }
    }
}
