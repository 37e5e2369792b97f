/*
 * Shows a loading-ad dialog: initViews hides the content area, sets the loading title, shows the
 * close button and starts the loading animation, and setupListeners makes that close button
 * dismiss the dialog.
 */
package app.promo

import android.content.Context
import app.ui.base.BaseDialog
import app.databinding.NativeAdBinding
import app.helpers.makeGone
import app.helpers.makeInvisible
import app.helpers.makeVisible
import norririx.vn.melbenex.R

class NativeAdDialog(context: Context) : BaseDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_loadding_recover
    }

    // The dialog's binding as the layout's own binding class.
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(): T = binding as T

    override fun initViews() {
        // Each binding<NativeAdBinding>() call casts the base binding again, so a layout bound to
        // another class fails at the first of these calls.
        binding<NativeAdBinding>().contentLayout.makeGone()
        binding<NativeAdBinding>().tvContent.makeInvisible()

        binding<NativeAdBinding>().tvTitle.text = context.getString(R.string.text_ad_loading)
        binding<NativeAdBinding>().btClose.makeVisible()

        // Setup loading animation
        binding<NativeAdBinding>().animationView.setAnimation(R.raw.loading_ads)
        binding<NativeAdBinding>().animationView.playAnimation()
    }

    override fun setupListeners() {
        binding<NativeAdBinding>().btClose.setOnClickListener { dismiss() }
    }
}
