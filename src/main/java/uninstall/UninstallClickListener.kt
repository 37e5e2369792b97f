/*
 * Routes uninstall screen clicks by action. Action 1 navigates to the uninstall_fragment
 * destination, while 0 and every other value finish the host activity.
 */
package uninstall

import android.view.View
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.uninstall.UninstallFragment

class UninstallClickListener(
    private val fragment: UninstallFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                UninstallFragment.DEFAULT_STATE
                fragment.requireActivity().finish()
            }
            1 -> {
                UninstallFragment.DEFAULT_STATE
                fragment.navigateTo(R.id.uninstall_fragment)
            }
            else -> {
                // This branch behaves exactly like action 0.
                UninstallFragment.DEFAULT_STATE
                fragment.requireActivity().finish()
            }
        }
    }
}
