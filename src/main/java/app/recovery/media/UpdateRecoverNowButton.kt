/*
 * Shows a count on the fragment's recover-now button, which is visible only when the count is
 * above zero.
 */
package app.recovery.media

import android.view.View
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment

internal class UpdateRecoverNowButton(private val fragment: RecoveryMediaFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        val viewBinding = fragment.binding
        viewBinding.btRecoverNow.visibility = if (value > 0) View.VISIBLE else View.GONE
        // The label is the recover_now string followed by the count in parentheses, so 3 gives "…
        // (3)". It is set even when the button is hidden.
        viewBinding.btRecoverNow.text = "${fragment.getString(R.string.recover_now)} ($value)"
    }
}
