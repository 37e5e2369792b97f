package app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.helpers.REQUIRED_STORAGE_PERMISSIONS

/**
 * Whether the app may read all files: all-files access on Android 11 and up, the storage
 * permissions before.
 */
fun hasStorageAccess(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        REQUIRED_STORAGE_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

/**
 * Opens this app's all-files access page in the system settings, or the general all-files access
 * page where that one cannot be opened.
 */
fun openManageStorageSettings(activity: Activity) {
    try {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, "package:${activity.packageName}".toUri())
        )
    } catch (e: Exception) {
        activity.startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
    }
}

/**
 * Asks for the storage permissions of Android 10 and lower.
 */
fun requestLegacyStoragePermission(activity: Activity) {
    ActivityCompat.requestPermissions(activity, REQUIRED_STORAGE_PERMISSIONS, 1)
}
