package app.scan2

import app.databinding.FileBaseBinding
import androidx.fragment.app.activityViewModels
import app.ads.state.AdState
import app.ui.base.FragmentHolder
import com.facebook.shimmer.ShimmerFrameLayout
import nativead.NativeAdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.SharedViewModel

abstract class ScanFragment : FragmentHolder<FileBaseBinding>() {

abstract fun getAdManager(): NativeAdHelper

abstract fun initContent()

abstract fun navigateNext()

override fun getLayoutId(): Int = 2131558547

override fun initViews() {
    binding.apply {
        // Handle icon click and text click
        iconView.setOnClickListener(OnClickDispatcher(this@ScanFragment,0))
        // A non-zero tag sends this click through the ad check before navigateNext.
        labelText.setOnClickListener(OnClickDispatcher(this@ScanFragment,1))
        initContent()
    }

}

override fun initListeners() {
    getAdManager().apply {
        // Both containers are attached before any state is set, so the state has views to act on.
        attachNativeContainer(binding.layoutAdNative)
        attachShimmer(binding.toolbarInclude.shimmerContainerNative as ShimmerFrameLayout)
        // An ad already held is shown at once; with none, the helper is put into the Empty state.
        adTarget?.let { ad ->
            setState(AdState.ReadyAd(ad))
        } ?: setState(AdState.Empty)
    }
}

override fun goBack() {
    // Back leads to the same screen as the icon click.
    navigateToPosition(R.id.HomeFragment2)
}

val viewModel2: ScanViewModel by viewModel()

// View model scoped to the host activity
private val sharedViewModel: SharedViewModel by activityViewModels()


}
