/*
 * Restores the scan type and the recovered count from saved state, with defaults of IMAGE and 0.
 */
package app.recovery.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.FileType
import app.prefs.AdConfig
import premium.AdRepository

class ScanTypeViewModel(savedStateHandle: SavedStateHandle, adRepository: AdRepository) : ViewModel() {
    var scanType: FileType = savedStateHandle.get<FileType>("scan_type")
        ?: FileType.IMAGE
    val isAdEnabled: Boolean

    /**
     * How many files the recovery copied, as the media list sends it.
     */
    val recoveredCount: Int = savedStateHandle.get<Int>("RECOVERED_COUNT") ?: 0

    /**
     * isAdEnabled is decided once here. It is true only if the ad source is available and its
     * enabled flag, which defaults to true, is set.
     */
    init {
        val adConfig = adRepository.adDataSource
        isAdEnabled = adConfig.isAvailable() && adConfig.read(AdConfig.KEY_ADS_ENABLED, true)
    }
}
