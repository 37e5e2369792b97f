/*
 * Shows the exit screen from the dialog_exit layout. It attaches click listeners to the subtitle,
 * title, left container and content area, and places a native ad in the right container. The ad
 * helper is created lazily on its first use inside initViews, when the fragment already has an
 * activity. Its container and shimmer layout are set before updateState(AdLoadCallbacks) starts
 * the load state.
 */
package norririx.vn.melbenex.presentation.dialog

import app.ads.state.AdState.AdLoadCallbacks
import app.ads.NativeAdPreloader
import app.ui.base.BaseFragment
import app.databinding.ListFooterBinding
import app.ads.AdManager
import app.ads.nativead.NativeAdHelper
import app.promo.ContentClickListener
import app.promo.ExitDialogClickListener
import norririx.vn.melbenex.R

class ExitAppDialogFragment : BaseFragment<ListFooterBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_exit
    }

    /**
     * The unit and layout of the native ad Home preloads for this dialog, so the dialog takes that ad.
     */
    private val nativeAdLoader: NativeAdHelper by lazy {
        // Built lazily because requireActivity() would throw before the fragment is attached; this
        // fragment is also passed in as an argument.
        NativeAdPreloader.createHelper(
            requireActivity(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            AdManager.config.adDataSource.canShowAds(),
            R.layout.ads_native_exit,
            null,
            false,
            this,
            null
        )
    }
    override fun initViews() {
        binding!!.subtitleText.setOnClickListener(ExitDialogClickListener(this, 0))
        binding!!.titleText.setOnClickListener(ExitDialogClickListener(this, 1))
        binding!!.leftContainer.setOnClickListener(ExitDialogClickListener(this, 2))
        binding!!.contentLayout.setOnClickListener(
            ContentClickListener(
                0
            )
        )

        // The ad view goes into rightContainer, and the shimmer view stays visible while no ad is
        // ready.
        nativeAdLoader.setAdContainer(binding!!.rightContainer)
        nativeAdLoader.setShimmerLayout(binding!!.buttonInclude.shimmerContainerNative)

        nativeAdLoader.updateState(AdLoadCallbacks)
    }

    companion object {
        const val DEFAULT_ARG = 0
    }

}
