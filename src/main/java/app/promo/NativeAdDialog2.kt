/*
 * Shows a dialog that cannot be cancelled while a native ad loads into it. Calling
 * setContentVisible(false) turns it into a thank-you state that can be dismissed. initViews locks
 * cancelling, gives NativeAdHelper the ad container and shimmer view, and starts loading. The
 * helper is built lazily on its first use in initViews, so requireActivity only runs once the
 * fragment is attached.
 */
package app.promo

import android.app.Activity
import app.R
import app.ads.state.AdState.AdLoadCallbacks
import app.ads.nativead.NativeAdHelper
import app.ui.base.BaseFragment
import app.databinding.NativeAdBinding
import app.helpers.makeInvisible
import app.helpers.makeVisible
import com.facebook.shimmer.ShimmerFrameLayout

class NativeAdDialog2 : BaseFragment<NativeAdBinding>() {
    private val act: Activity get() = requireActivity()

    override fun getLayoutId() = R.layout.dialog_loadding_recover

    private var isCancelable = false
    var onActionClick: () -> Unit = {}
    private var contentVisible = true
    private val adViewModel by lazy {
        NativeAdHelper(act, this@NativeAdDialog2)
    }

    override fun onViewReady() {
        binding!!.apply {
            btClose.setOnClickListener(ViewClickListener(this@NativeAdDialog2, 1))
        }
    }

    fun setContentVisible(visible: Boolean) {
        contentVisible = visible
        // The flag is always stored, but the views only change when the fragment is added and
        // visible is false. A false stored earlier is not applied later, because initViews resets
        // it to true.
        if (!isAdded || contentVisible) return
        binding!!.apply {
            tvContent.makeInvisible()
            tvTitle.text = requireContext().getString(R.string.thank_you)
            btClose.makeVisible()
            animationView.setAnimation(R.raw.done)
            animationView.playAnimation()
            // Only in the done state can back or an outside touch cancel the dialog.
            setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
        }
    }

    override fun initViews() {
        setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        setContentVisible(true)
        adViewModel.apply {
            setAdContainer(binding!!.contentLayout)
            setShimmerLayout(binding!!.shimmerInclude.shimmerContainerNative as ShimmerFrameLayout)
            load(AdLoadCallbacks)
        }
    }

    companion object {
        const val defaultTag = 0
    }
}
