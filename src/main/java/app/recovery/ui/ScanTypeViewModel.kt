package app.recovery.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.FileType
import app.prefs.AdConfig
import premium.AdRepository

class ScanTypeViewModel(savedStateHandle: SavedStateHandle, adRepository: AdRepository) : ViewModel() {
    /**
     * Reassigning scanType is not written back to the saved state.
     */
    var scanType: FileType = savedStateHandle.get<FileType>("scan_type")
        ?: FileType.IMAGE
    val isAdEnabled: Boolean

    init {
        val adConfig = adRepository.adConfig
        // Read once here; the refresh below does not change it. False while config is not ready.
        isAdEnabled = adConfig.isReady() && adConfig.getBoolean(AdConfig.AD_ENABLED_KEY, true)
        adConfig.refresh()
    }
}
