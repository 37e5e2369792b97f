package app.scan

import androidx.fragment.app.B0_2
import androidx.lifecycle.i0_2
import androidx.lifecycle.lifecycleScope
import app.adcallback.AdLoadCallbacks
import app.ads.AdLoaderHelper
import app.base.FragmentHolder
import app.callback.ResultCallback
import app.contract.ResultContract
import app.coroutine.AppPreferences
import app.databinding.ScanFragmentBinding
import app.di.ExtrasProducer
import app.di.OwnerProducer
import app.di.ViewModelInitializer
import app.flow.ChildViewFinder
import app.promo.ViewClickListener
import app.shared.SharedViewModel
import app.ui.ScanResultCollector
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

/**
 * Subclasses set the grid column count, the adapter, the list and the ad helper; this class wires
 * the shared views, ads and event collection.
 */
abstract class BaseScanFragment : FragmentHolder<ScanFragmentBinding>() {
    abstract val columnCount: Int
    var adLoaded = false
    /**
     * The view model is created on first access and only from the main thread, so no locking is
     * used.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, OwnerProducer(this, 10), 10))
    val viewModel: ScanViewModel
        get() = viewModelLazy.value as ScanViewModel
    val viewModelProvider = i0_2(
        SharedViewModel::class,
        B0_2(this, 11),
        B0_2(this, 12),
        ExtrasProducer(this, 4)
    )
    val activityLauncher = registerForActivityResult(ResultContract(), ResultCallback(this, 3))
    abstract fun updateProgress(value: Int, default: Int)
    abstract fun setupList()
    abstract fun setupAdapter()
    override fun layoutId(): Int = 2131558548
    override fun setupViews() {
        // The binding is only valid between view creation and destruction, so these setup calls
        // must run inside that window.
        val binding = _binding!!
        binding.iconView.setOnClickListener(ViewClickListener(this, 8))
        setupAdapter()
        setupList()
    }

    override fun setupAds() {
        val adLoaderHelper = createAdHelper()
        val binding = _binding!!
        val container = binding.layoutAdNative
        adLoaderHelper.setContainer(container)
        // The shimmer placeholder is passed to the ad helper before load so it can be shown while
        // the ad is loading.
        val shimmerLayout = _binding!!.includedBinding.shimmerContainerNative as ShimmerFrameLayout
        adLoaderHelper.setShimmer(shimmerLayout)
        adLoaderHelper.load(AdLoadCallbacks)
    }

    abstract fun createAdHelper(): AdLoaderHelper
    override fun observeData() {
        val scanViewModel = viewModel
        // Collection is tied to the view lifecycle, so events stop when the view is destroyed and
        // are collected again when it is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            AppPreferences.repeatOnLifecycle(this@BaseScanFragment) {
                // Events are buffered without a size limit, so a slow collector never holds up the
                // view model while it emits.
                ChildViewFinder.withCapacity(scanViewModel.events, Int.MAX_VALUE)
                    .collect(ScanResultCollector(this@BaseScanFragment, 4))
            }
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
