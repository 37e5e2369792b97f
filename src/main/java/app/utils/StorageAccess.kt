package app.utils

import android.app.Activity
import androidx.core.app.ActivityCompat
import app.helpers.REQUIRED_STORAGE_PERMISSIONS
import utils.AdUtils

/**
 * Opens this app's all-files access page in the system settings (Android 11+).
 */
fun openManageStorageSettings(activity: Activity) = AdUtils.openManageStorageSettings(activity)

/**
 * Asks for the storage permissions of Android 10 and lower.
 */
fun requestLegacyStoragePermission(activity: Activity) {
    // Request code 1 is what the activity's onRequestPermissionsResult receives for this request.
    ActivityCompat.requestPermissions(activity, REQUIRED_STORAGE_PERMISSIONS, 1)
}
