/*
 * Image variant of a shared scan-completed screen: it hands the base class an ad helper, fills the
 * summary texts for images in bindUi, and opens the result container tagged with FileType.IMAGE.
 */
package norririx.vn.melbenex.presentation.screen.scan_complete

import app.scan2.ScanFragment as BaseScanCompletedFragment
import app.model.FileType
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import norririx.vn.melbenex.R
import f2.NativeAdHelper
import java.util.Locale

open class ScanCompletedImageFragment : BaseScanCompletedFragment() {
    /**
     * Fetched from the activity's ViewModelProvider, so fragments of the same activity share one
     * instance.
     */
    private val nativeAdHelper: NativeAdHelper by lazy {
        ViewModelProvider(requireActivity())[NativeAdHelper::class.java]
    }
    final override fun getViewModel(): NativeAdHelper {
        return nativeAdHelper
    }

    final override fun openScanResult() {
        navigateTo(
            R.id.action_scanCompletedImageFragment_to_scanResultContainerFragment,
            bundleOf("scan_type" to FileType.IMAGE)
        )
    }

    /**
     * Every binding!! throws if the binding is null, so this must run only while the view exists.
     */
    final override fun bindUi() {
        binding!!.extraText.text = getString(R.string.images)
        binding!!.subText.text = String.format(
            Locale.US, getString(R.string.total_images_size), totalSize
        )
        binding!!.valueText.text = buildHighlightedText(
            R.string.total_images_scanned, scanCompleteViewModel.matchingFileCount
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
