package app.scan2

import app.databinding.FileBaseBinding
import androidx.fragment.app.activityViewModels
import app.ads.state.AdState
import app.ui.base.FragmentHolder
import f2.NativeAdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.SharedViewModel
import norririx.vn.melbenex.R
import app.helpers.formatFileSize
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class ScanFragment : FragmentHolder<FileBaseBinding>() {

abstract fun getViewModel(): NativeAdHelper

abstract fun bindUi()

abstract fun openScanResult()

override fun getLayoutId(): Int = R.layout.fragment_scan_complete

override fun initViews() {
    binding!!.apply {
        // Handle icon click and text click
        iconView.setOnClickListener(OnClickDispatcher(this@ScanFragment,0))
        // A non-zero tag sends this click through the ad check before navigateNext.
        labelText.setOnClickListener(OnClickDispatcher(this@ScanFragment,1))
        bindUi()
    }

}

override fun initListeners() {
    getViewModel().apply {
        // Both containers are attached before any state is set, so the state has views to act on.
        setContainer(binding!!.container)
        setShimmer(binding!!.toolbarInclude.shimmerContainerNative)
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

val scanCompleteViewModel: ScanViewModel by viewModel()

// The scan that ended here; the activity keeps it, and its "All" group holds every file it found.
private val scan: app.scan.ScanViewModel by activityViewModel()

// The size of the files the scan found, as the size line shows it.
val totalSize: String
    get() = formatFileSize(scan.groups.value["All"]?.items?.sumOf { it.size ?: 0.0 } ?: 0.0)

// View model scoped to the host activity
private val sharedViewModel: SharedViewModel by activityViewModels()


}
