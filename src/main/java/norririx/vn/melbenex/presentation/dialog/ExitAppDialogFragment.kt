package norririx.vn.melbenex.presentation.dialog

import app.ads.state.AdLoadCallbacks
import androidx.lifecycle.b0_2
import app.ui.base.BaseFragment
import com.facebook.shimmer.ShimmerFrameLayout
import app.databinding.ListFooterBinding
import inject.ScopedInstanceProvider
import nativead.NativeAdHelper
import promo.ContentClickListener
import app.promo.ExitDialogClickListener

class ExitAppDialogFragment : BaseFragment<ListFooterBinding>() {

    override fun getLayoutId(): Int {
        return 2131558520
    }

    /**
     * Synchronized lazy, so the view model is created once even if first read from more than one
     * thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScopedInstanceProvider(this, 1))

    private val nativeAdLoader: NativeAdHelper by lazy(b0_2(this, 7) as () -> NativeAdHelper)
    override fun initViews() {
        // The three click listeners share one class and are told apart only by the second argument
        // (0, 1, 2).
        binding!!.subtitleText.setOnClickListener(ExitDialogClickListener(this, 0))
        binding!!.titleText.setOnClickListener(ExitDialogClickListener(this, 1))
        binding!!.leftContainer.setOnClickListener(ExitDialogClickListener(this, 2))
        binding!!.contentLayout.setOnClickListener(
            ContentClickListener(
                0
            )
        )

        // Container and shimmer are handed to the helper before updateState, the same order
        // HomeFragment uses.
        nativeAdLoader.setAdContainer(binding!!.layoutAdNative)
        nativeAdLoader.setShimmerLayout(binding!!.layoutShimmer.shimmerContainerNative as ShimmerFrameLayout)

        nativeAdLoader.updateState(AdLoadCallbacks)
    }

    companion object {
        const val DEFAULT_ARG = 0
    }

}
