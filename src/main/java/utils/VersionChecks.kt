package utils

import android.os.Build

/**
 * From Android 11 storage access is the all-files access of the settings page; before it, the
 * runtime READ/WRITE_EXTERNAL_STORAGE permissions.
 */
fun isAndroid11OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
