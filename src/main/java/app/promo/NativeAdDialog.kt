package app.promo

import android.content.Context
import app.ui.base.BaseDialog
import app.databinding.NativeAdBinding
import app.helpers.ViewUtils
import norririx.vn.melbenex.R

class NativeAdDialog(context: Context) : BaseDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_loadding_recover
    }

    override fun initViews() {
        // The ad area starts hidden and the content invisible, so it still takes up layout space,
        // while the loading text and close button stay shown.
        ViewUtils.makeGone(binding<NativeAdBinding>().contentLayout)
        ViewUtils.makeInvisible(binding<NativeAdBinding>().tvContent)

        binding<NativeAdBinding>().tvTitle.text = context.getString(R.string.text_ad_loading)
        ViewUtils.makeVisible(binding<NativeAdBinding>().btClose)

        // Setup loading animation
        binding<NativeAdBinding>().animationView.setAnimation(R.raw.loading_ads)
        // Starts the loading animation set on the line above.
        binding<NativeAdBinding>().animationView.playAnimation()
    }

    override fun setupListeners() {
        binding<NativeAdBinding>().btClose.setOnClickListener { dismiss() }
    }
}
