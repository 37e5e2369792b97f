package permission.screen

import android.Manifest
import norririx.vn.melbenex.presentation.screen.permission.PermissionDupFragment
import app.promo.ConsentDialog
import androidx.activity.result.ActivityResultCallback

/**
 * Maps a permission launcher result to navigation; type 0 expects a single Boolean, any other type
 * a map of permission to Boolean.
 */
class PermissionResultHandler(
    val fragment: PermissionDupFragment,
    val type: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (type) {

            // Single permission result
            0 -> {
                // A result that is not a Boolean throws a ClassCastException here.
                val isGranted = result as Boolean

                if (isGranted) {
                    fragment.onPermissionGranted()
                } else {
                    // No rationale to show means the request will not be asked again
                    val shouldShowRationale = fragment.shouldShowRequestPermissionRationale(
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    )

                    // The dialog appears only when the user declined and the system will not show
                    // a rationale; a plain denial with rationale leaves the screen unchanged.
                    if (!shouldShowRationale) {
                        // Offer the way to the settings screen
                        ConsentDialog(
                            fragment.getSafeContext(),
                            PermissionDupAction(fragment, 0),
                            0
                        ).show()
                    }
                }
            }

            // Multiple permissions result
            else -> {
                val grantResults = result as Map<*, *>

                when {
                    // An empty map comes from a cancelled request: nothing is granted or offered.
                    grantResults.isEmpty() -> {
                    }

                    // All granted
                    grantResults.values.all { it as Boolean } -> {
                        fragment.onPermissionGranted()
                    }

                    else -> {
                        // Only the first denied permission, in map iteration order, decides
                        // whether the settings dialog appears.
                        val deniedEntry = grantResults.entries.firstOrNull { !(it.value as Boolean) }
                        val deniedPermission = deniedEntry?.key as String?

                        // No rationale for the denied permission means it is denied for good
                        if (deniedPermission != null &&
                            !fragment.shouldShowRequestPermissionRationale(deniedPermission)
                        ) {
                            // Action type 0 makes the dialog's button open the system settings.
                            ConsentDialog(
                                fragment.getSafeContext(),
                                PermissionDupAction(fragment, 0),
                                0
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
