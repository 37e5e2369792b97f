/*
 * Other-files variant of a shared scanning screen: setupList runs scanProgress on the view model's
 * scope, and updateProgress forwards both counts to the other-files scan-completed screen. Unlike
 * the image screen, its overrides are not final and the class is not open.
 */
package norririx.vn.melbenex.presentation.screen.scanning

import app.scan.BaseScanFragment
import app.scan.scanProgress
import f2.NativeAdHelper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import norririx.vn.melbenex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanningOtherFileFragment : BaseScanFragment() {
    private val nativeAdHelper: NativeAdHelper by lazy {
        ViewModelProvider(requireActivity())[NativeAdHelper::class.java]
    }
    override fun createAdHelper(): NativeAdHelper {
        return nativeAdHelper
    }

    override fun getColumnCount(): Int {
        return R.string.total_other_files_scanned
    }

    override fun updateProgress(progress: Int, totalFile: Int) {
        navigateTo(
            R.id.action_scanningOtherFileFragment_to_scanCompletedOtherFileFragment, bundleOf(
                "SCANNED_FILE" to progress, "MATCHING_FILE" to totalFile,
            )
        )
    }

    override fun setupList() {
        val scanViewModel = viewModel
        // Dispatchers.Default keeps the scan off the main thread; viewModelScope ties its lifetime
        // to the view model rather than this fragment's view.
        scanViewModel.viewModelScope.launch(context = Dispatchers.Default) {
            scanProgress(scanViewModel)
        }
    }

    override fun setupAdapter() {
        binding!!.footerView.text = getString(R.string.other_files)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
