/*
 * Confirmation dialog for deleting a previewed file; its listener exposes the fragment that
 * PreviewDeleteClickListener reads the item path from and notifies after deletion.
 */
package app.promo

import android.content.Context
import app.ui.base.BaseDialog
import app.databinding.DetailTextBinding
import app.preview.PreviewMediaListener
import norririx.vn.melbenex.R

class PreviewMediaDialog(val dialogContext: Context, val listener: PreviewMediaListener) : BaseDialog(dialogContext) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_confirm_delete
    }

    // The dialog's binding as the layout's own binding class.
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(): T = binding as T

    override fun initViews() {
    }

    override fun setupListeners() {
        // titleText cancels with action 0, and subtitleText confirms the deletion with action 1.
        binding<DetailTextBinding>().titleText.setOnClickListener(PreviewDeleteClickListener(this, 0))
        binding<DetailTextBinding>().subtitleText.setOnClickListener(PreviewDeleteClickListener(this, 1))
    }
}
