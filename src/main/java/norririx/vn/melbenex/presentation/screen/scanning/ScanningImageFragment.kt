/*
 * Image variant of a shared scanning screen: setupList starts scanRunnerFirst on the view model's
 * scope, and updateProgress forwards the scanned and matching counts to the image scan-completed
 * screen.
 */
package norririx.vn.melbenex.presentation.screen.scanning

import app.scan.BaseScanFragment
import app.scan.scanRunnerFirst
import f2.NativeAdHelper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import norririx.vn.melbenex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ScanningImageFragment : BaseScanFragment() {
    private val nativeAdHelper: NativeAdHelper by lazy {
        ViewModelProvider(requireActivity())[NativeAdHelper::class.java]
    }
    final override fun createAdHelper(): NativeAdHelper {
        return nativeAdHelper
    }

    final override fun getColumnCount(): Int {
        return R.string.total_images_scanned
    }

    final override fun updateProgress(progress: Int, totalFile: Int) {
        navigateTo(
            R.id.action_scanningImageFragment_to_scanCompletedImageFragment, bundleOf(
                "SCANNED_FILE" to progress, "MATCHING_FILE" to totalFile,
            )
        )
    }

    final override fun setupList() {
        val scanViewModel = viewModel
        // Runs on Dispatchers.Default inside viewModelScope, so the work stays off the main thread
        // and is cancelled with the view model, not with this view.
        scanViewModel.viewModelScope.launch(context = Dispatchers.Default) {
            scanViewModel.scanRunnerFirst()
        }
    }

    final override fun setupAdapter() {
        binding!!.footerView.text = getString(R.string.images)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
