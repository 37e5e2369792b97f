package permission.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AdConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import premium.AdRepository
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
    val adState: StateFlow<AdState> = combine(
        adRepository.adConfig.configState,
        adRepository.adConfig.consentState,
        ::permissionAdState
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        AdStateEmpty
    )

    /**
     * Read once at construction; later config changes do not update it.
     */
    val adsEnabled: Boolean = adRepository.adConfig.isNativeIconEnabled()

    private val permissionGranted = MutableStateFlow(false)

    /**
     * Whether storage access was granted through these screens; the dup screen goes on once it is.
     */
    val isPermissionGranted: StateFlow<Boolean> = permissionGranted

    /**
     * Records the grant; isJustGranted says it came from this screen's own request, as it does at
     * every call here.
     */
    fun handlePermissionGranted(isJustGranted: Boolean) {
        permissionGranted.value = true
    }

    fun handlePermissionDenied() {
        permissionGranted.value = false
    }

    init {
        // The remote flag is read only when consent allows ad requests; its result is not kept.
        if (adRepository.adConfig.canRequestAds()) {
            AdUtils.getBoolean(adRepository.adConfig, AdConfig.PERMISSION_SCREEN, true)
        }
    }
}
