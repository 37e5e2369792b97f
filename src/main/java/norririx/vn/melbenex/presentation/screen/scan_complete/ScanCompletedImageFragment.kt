package norririx.vn.melbenex.presentation.screen.scan_complete

import F1.BaseScanCompletedFragment
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import norririx.vn.melbenex.R
import f2.NativeAdHelper
import java.util.Locale

open class ScanCompletedImageFragment : BaseScanCompletedFragment() {
    /**
     * Scoped to the activity, so this helper is shared with the other scan screens instead of
     * being rebuilt per fragment.
     */
    private val nativeAdHelper: NativeAdHelper by lazy {
        ViewModelProvider(requireActivity())[NativeAdHelper::class.java]
    }
    final override fun getViewModel(): NativeAdHelper {
        return nativeAdHelper
    }

    final override fun openScanResult() {
        navigate(
            R.id.action_scanCompletedImageFragment_to_scanResultContainerFragment,
            bundleOf("scan_type" to getScanResult().scanType)
        )
    }

    final override fun bindUi() {
        viewHolder.titleView.text = getString(R.string.images)
        // Locale.US keeps the size's number formatting stable regardless of device language.
        viewHolder.subtitleView.text = String.format(
            Locale.US, getString(R.string.total_images_size), getScanResult().totalSize
        )
        viewHolder.valueView.text = buildSpannable(
            R.string.total_images_scanned, getScanResult().totalFiles
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
