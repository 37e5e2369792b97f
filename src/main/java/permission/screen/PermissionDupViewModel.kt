package permission.screen

import U7.j0_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AdConfig
import config.CombinedConfigFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import repository.AdRepository
import session.SessionManager
import utils.AdUtils

/**
 * Holds the saved scroll position and the ad state of the permission screens.
 */
class PermissionDupViewModel(
    val adRepository: AdRepository,
    val userDataRepository: SessionManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Defaults to 0, the top of the list, when no position was passed in the arguments.
     */
    val scrollPosition: Int = savedStateHandle.get<Int>("SCROLL_POSITION") ?: 0

    /**
     * Starts as AdStateEmpty, which the collector treats as hiding the ad frame until
     * configuration and consent produce a state.
     */
    val adState: StateFlow<AdState> = CombinedConfigFlow(
        adRepository.adConfig.configState,
        adRepository.adConfig.consentState,
        AdStateMapper(3, null),
        1
    ).stateIn(
        viewModelScope,
        j0_2.a(),
        AdStateEmpty
    )

    /**
     * Read once at construction; later config changes do not update it.
     */
    val adsEnabled: Boolean = adRepository.adConfig.isNativeIconEnabled()

    init {
        // The remote flag is read only when consent allows ad requests; its result is not kept.
        if (adRepository.adConfig.canRequestAds()) {
            AdUtils.getBoolean(adRepository.adConfig, AdConfig.PERMISSION_SCREEN, true)
        }
    }
}
