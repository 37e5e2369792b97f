/*
 * Compares a required release codename against the device's build codename, and the first time the
 * object is used it reads several SDK extension versions on API 30 and later, where SdkExtensions
 * exists.
 */
package app.common

import android.os.Build
import android.os.ext.SdkExtensions as ExtensionVersions
import java.util.Locale

object VersionCompat {
    @JvmStatic
    fun isReleaseAtLeast(codename: String, buildCodename: String): Boolean {
        // A build codename of "REL" marks a final release build, so the check is always false
        // there.
        val isGreaterThanM  = "REL" != buildCodename
        val isNumeric: Boolean
        if (isGreaterThanM) {
            val buildReal = buildCodename.uppercase(Locale.ROOT)
            val required = codename.uppercase(Locale.ROOT)
            // This is a plain string comparison after uppercasing. For example, build "TIRAMISU"
            // against required "T" gives true, and build "S" against "T" gives false.
            isNumeric = buildReal >= required
        } else {
            isNumeric = false

        }
        return isNumeric
    }

    @JvmField
    val previewLevel: Int = 0


    init {
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersions.getExtensionVersion(30)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersions.getExtensionVersion(31)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersions.getExtensionVersion(33)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersions.getExtensionVersion(1000000)
        }

    }
}
