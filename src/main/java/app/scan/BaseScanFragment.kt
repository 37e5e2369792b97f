/*
 * Base screen for a scan, shared by subclasses that supply the column count, adapter, list,
 * progress display and native ad helper. This class wires the back button, the activity-scoped
 * ScanViewModel, ad loading and state collection through three FragmentHolder hooks. initViews
 * sets up the adapter, resets the view model and then sets up the list. initListeners loads the ad
 * into the content frame with a shimmer placeholder. initObservers passes every uiState value to a
 * ScanResultCollector while the fragment is started.
 */
package app.scan

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import app.ads.state.AdState.AdLoadCallbacks
import f2.NativeAdHelper
import app.ui.base.FragmentHolder
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ProgressItemBaseBinding as ScanFragmentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlinx.coroutines.flow.buffer
import app.ui.ScanResultCollector
import norririx.vn.melbenex.R
import kotlinx.coroutines.launch

abstract class BaseScanFragment : FragmentHolder<ScanFragmentBinding>() {
    abstract fun getColumnCount(): Int
    var adLoaded = false
    /**
     * Koin resolves this lazily from the host activity's scope, so each fragment of that activity
     * shares one scan state.
     */
    val viewModelLazy = activityViewModel<ScanViewModel>()
    val viewModel: ScanViewModel
        get() = viewModelLazy.value
    abstract fun updateProgress(value: Int, default: Int)
    abstract fun setupList()
    abstract fun setupAdapter()
    override fun getLayoutId(): Int = R.layout.fragment_scanning
    override fun initViews() {
        // The binding must exist here, or the non-null assertion throws.
        val binding = binding!!
        binding.iconView.setOnClickListener { goBack() }
        setupAdapter()
        // The view model is the activity's: its last scan is cleared before this screen collects it.
        viewModel.setPreparing()
        setupList()
    }

    override fun initListeners() {
        val adLoaderHelper = createAdHelper()
        val binding = binding!!
        val container = binding.contentFrame
        // The container and shimmer are given to the helper before load is called.
        adLoaderHelper.setContainer(container)
        val shimmerLayout = binding.includedBinding.shimmerContainerNative
        adLoaderHelper.setShimmer(shimmerLayout)
        adLoaderHelper.load(AdLoadCallbacks)
    }

    abstract fun createAdHelper(): NativeAdHelper
    override fun initObservers() {
        val scanViewModel = viewModel
        // Launched in the view lifecycle scope, so the collection ends when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the fragment reaches STARTED and is cancelled when it
            // drops below that.
            this@BaseScanFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The unlimited buffer lets the state flow run ahead of the collector, which
                // otherwise would suspend it.
                scanViewModel.uiState.buffer(Int.MAX_VALUE)
                    .collect(ScanResultCollector(this@BaseScanFragment, 4))
            }
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
