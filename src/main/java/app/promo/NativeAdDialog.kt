package app.promo

import android.content.Context
import app.base.BaseDialog
import app.databinding.NativeAdBinding
import app.helpers.ViewUtils
import norririx.vn.melbenex.R

class NativeAdDialog(context: Context) : BaseDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.native_ad
    }

    override fun setupViews() {
        // The ad area starts hidden and the content invisible, so it still takes up layout space,
        // while the loading text and close button stay shown.
        ViewUtils.makeGone(binding<NativeAdBinding>().layoutAdNative)
        ViewUtils.makeInvisible(binding<NativeAdBinding>().tvContent)

        binding<NativeAdBinding>().adMinistry.text = context.getString(R.string.text_ad_loading)
        ViewUtils.makeVisible(binding<NativeAdBinding>().btClose)

        // Setup loading animation
        binding<NativeAdBinding>().animationView.setAnimation(R.raw.loading_ads)
        // Starts the loading animation set on the line above.
        binding<NativeAdBinding>().animationView.d()
    }

    override fun bindListeners() {
        binding<NativeAdBinding>().btClose.setOnClickListener(ViewClickListener(this, 0))
    }
}
