/*
 * Video variant of a shared scan-completed screen: the base class gets its ad helper through
 * getViewModel, bindUi fills the video summary texts, and openScanResult moves on with
 * FileType.VIDEO.
 */
package norririx.vn.melbenex.presentation.screen.scan_complete

import app.scan2.ScanFragment as BaseScanCompletedFragment
import app.model.FileType
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import norririx.vn.melbenex.R
import f2.NativeAdHelper
import java.util.Locale

open class ScanCompletedVideoFragment : BaseScanCompletedFragment() {
    /**
     * Looked up on the activity's ViewModelProvider rather than this fragment's, so it outlives
     * this screen and is shared.
     */
    private val nativeAdHelper: NativeAdHelper by lazy {
        ViewModelProvider(requireActivity())[NativeAdHelper::class.java]
    }
    final override fun getViewModel(): NativeAdHelper {
        return nativeAdHelper
    }

    final override fun openScanResult() {
        navigateTo(
            R.id.action_scanCompletedVideoFragment_to_scanResultContainerFragment,
            bundleOf("scan_type" to FileType.VIDEO)
        )
    }

    /**
     * Reads totalSize and matchingFileCount from the base class; binding!! throws if the view is
     * gone.
     */
    final override fun bindUi() {
        binding!!.extraText.text = getString(R.string.videos)
        binding!!.subText.text = String.format(
            Locale.US, getString(R.string.total_images_size), totalSize
        )
        binding!!.valueText.text = buildHighlightedText(
            R.string.total_videos_scanned, scanCompleteViewModel.matchingFileCount
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
