/*
 * Holds what the scan-complete screen reads: the scan type and file counts from the saved state,
 * plus three ad flags.
 */
package app.scan2

import utils.AdUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.prefs.AdConfig
import premium.AdRepository

class ScanViewModel(
savedStateHandle: SavedStateHandle,
val adRepository: AdRepository
) : ViewModel() {
/**
 * A missing key falls back to SCAN_MEDIA here and to 0 for both counts.
 */
val scanType: String = savedStateHandle.get<String>("scan_type") ?: "SCAN_MEDIA"
val scannedFileCount: Int = savedStateHandle.get<Int>("SCANNED_FILE") ?: 0
val matchingFileCount: Int = savedStateHandle.get<Int>("MATCHING_FILE") ?: 0
/**
 * Each flag needs an available config and its own key, checked once when the model is built, so
 * later config changes never reach these values.
 */
val canShowBanner: Boolean = adRepository.adDataSource.let { adConfig ->
    adConfig.isAvailable() && AdUtils.getBoolean(adConfig, AdConfig.BANNER, true)
} // canShowBanner adRepository.adConfig
val canShowInterstitial: Boolean = adRepository.adDataSource.let { adConfig ->
    adConfig.isAvailable() && AdUtils.getBoolean(adConfig, AdConfig.INTER_NEXT, true)
} // canShowInterstitial adRepository.adConfig
val canShowNative: Boolean = adRepository.adDataSource.let { adConfig ->
    adConfig.isAvailable() && AdUtils.getBoolean(adConfig, AdConfig.NATIVE, true)
} // canShowNative adRepository.adConfig

}
