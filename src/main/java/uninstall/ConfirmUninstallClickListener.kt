/*
 * Handles three buttons on the uninstall confirmation screen, chosen by action. Action 0 finishes
 * the host activity. Action 1 opens the system app-details settings page for this package. Any
 * other value calls clearRequests on the fragment.
 */
package uninstall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import norririx.vn.melbenex.GlobalApplication
import norririx.vn.melbenex.presentation.uninstall.ConfirmUninstallFragment

class ConfirmUninstallClickListener(
    private val fragment: ConfirmUninstallFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                ConfirmUninstallFragment.DEFAULT_STATE
                fragment.requireActivity().finish()
            }
            1 -> {
                ConfirmUninstallFragment.DEFAULT_STATE
                // runCatching swallows every failure here, including a null application context or
                // no activity able to handle the intent, so the click then just does nothing.
                runCatching {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val context: Context = GlobalApplication.application
                        ?: throw RuntimeException("Application context mustn't null")
                    // The settings screen needs a package URI, for example "package:" followed by
                    // the application's package name.
                    intent.data = Uri.parse("package:${context.packageName}")
                    fragment.startActivity(intent)
                }
            }
            else -> {
                ConfirmUninstallFragment.DEFAULT_STATE
                fragment.clearRequests()
            }
        }

    }
}
