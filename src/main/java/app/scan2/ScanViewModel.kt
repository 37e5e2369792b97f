package app.scan2

import adutil.AdUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.prefs.AdConfig
import premium.AdRepository

class ScanViewModel(
savedStateHandle: SavedStateHandle,
val adRepository: AdRepository
) : ViewModel() {
/**
 * Missing arguments fall back to SCAN_MEDIA and counts of 0.
 */
val scanType: String = savedStateHandle.get<String>("scan_type") ?: "SCAN_MEDIA"
val scannedFileCount: Int = savedStateHandle.get<Int>("SCANNED_FILE") ?: 0
val matchingFileCount: Int = savedStateHandle.get<Int>("MATCHING_FILE") ?: 0
/**
 * These flags are read once at construction and do not follow later config changes.
 */
val canShowBanner: Boolean = adRepository.adConfig.let { adConfig ->
    adConfig.isEnabled && AdUtils.getBooleanPref(adConfig, AdConfig.KEY_BANNER, true)
} // canShowBanner adRepository.adConfig
val canShowInterstitial: Boolean = adRepository.adConfig.let { adConfig ->
    adConfig.isEnabled && AdUtils.getBooleanPref(adConfig, AdConfig.KEY_INTERSTITIAL, true)
} // canShowInterstitial adRepository.adConfig
val canShowNative: Boolean = adRepository.adConfig.let { adConfig ->
    adConfig.isEnabled && AdUtils.getBooleanPref(adConfig, AdConfig.KEY_NATIVE, true)
} // canShowNative adRepository.adConfig

init {
    // Property initializers run first, so prepare() happens after the three flags were read.
    adRepository.adConfig.prepare()
}

}
