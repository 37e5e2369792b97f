package app.language

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ads.AdRepository
import app.ads.AdUtils
import app.base.BaseViewModel
import app.datastore.FilterMapper
import app.helpers.LocaleManager
import app.model.SelectableItem
import app.prefs.AdConfig
import app.prefs.AppPreferences
import app.prefs.AppRemotingKeys
import app.remotelogic.AppRemoting
import app.userdata.AppPref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

public class LanguageViewModel(
    savedStateHandle: SavedStateHandle,
    localeHelper: LocaleManager,
    val adRepository: AdRepository,
    val userDataRepository: AppPref,
    val remoteLogicRepository: AppRemoting
) : BaseViewModel() {

    var selectedLanguage: SelectableItem? = null
    val isLanguageDuplicate: Boolean = savedStateHandle.get<Boolean>("IS_LANGUAGE_DUP_KEY") ?: false
    val itemLanguage: SelectableItem? = savedStateHandle.get<SelectableItem>("ITEM_LANGUAGE_KEY")
    val isRemoteFlagEnabled: Boolean = AdUtils.canShowAd(adRepository.getAdConfig(), AdConfig.REMOTE_LANGUAGE_FLAG, true)
    val isSetting: Boolean = savedStateHandle.get<Boolean>("IS_SETTING_KEY") ?: false
    val languageItems: List<SelectableItem> = savedStateHandle.get<List<SelectableItem>>("LIST_LANGUAGES") ?: emptyList()
    /**
     * Only the first system locale counts, taken from the device rather than from the app
     * configuration.
     */
    val deviceLanguage: String = Resources.getSystem().getConfiguration().getLocales().get(0).language
    /**
     * Seeds the state flow, so collectors first see every item unselected and no current language.
     */
    var uiState: LanguageUiState = LanguageUiState(null, languageItems)

    val uiStateFlow: StateFlow<LanguageUiState> = userDataRepository.getLanguageFlow().combine(
        FilterMapper(isLanguageDuplicate, 2),
        { searchText: String?, isFiltered: Boolean -> buildLanguageList(searchText, isFiltered) }
    ).stateIn(viewModelScope, SharingStarted.Eagerly, uiState)

    val mutableLanguageFlow: MutableStateFlow<SelectableItem?> = MutableStateFlow(value = null)
    val languageFlow: MutableStateFlow<SelectableItem?> = mutableLanguageFlow
    val isNotificationEnabled: Boolean = adRepository.getAdConfig().isNotificationEnabled()
    val isFeatureActive: Boolean = remoteLogicRepository.isFeatureActive(AppRemotingKeys.configReopenApp)

    public fun isAdEnabled(): Boolean {
        val adConfig = adRepository.getAdConfig()
        return if (adConfig.isAdsEnabled()) {
            // The duplicate screen is gated by its own flag, independent of the main language
            // flag.
            val y = if (!isLanguageDuplicate) AdUtils.canShowAd(adConfig, AdConfig.LANGUAGE_AD_FLAG, true)
                    else AdUtils.canShowAd(adConfig, AdConfig.LANGUAGE_DUP_AD_FLAG, true)
            y
        } else false
    }

    public fun fetchLanguageResources(): Job {
        return viewModelScope.launch {
            saveLanguage()
        }
    }

    private suspend fun saveLanguage() {
        // Nothing is written when no item is selected.
        val code = selectedLanguage?.code ?: return
        AdUtils.saveString(userDataRepository.preferences, AppPreferences.languageCodeKey, code)
    }

    private fun buildLanguageList(searchText: String?, isFiltered: Boolean): LanguageUiState {
        // A duplicate screen shows the passed-in list unchanged; otherwise the default list is
        // used and may be reordered.
        val items = if (isLanguageDuplicate) languageItems else {
            var list = AdUtils.defaultLanguages()
            if (!isSetting) {
                // Move the device language (or the first entry if it is missing) to the third position
                val index = list.indexOfFirst { it.code == deviceLanguage }
                val mutable = list.toMutableList()
                // Example: with the device language at index 5, it moves to index 2 and entries 2
                // to 4 shift down by one. This assumes the list has at least two entries.
                if (index != -1) mutable.add(2, mutable.removeAt(index)) else mutable.add(2, mutable.removeAt(0))
                list = mutable
            }
            list
        }
        items.forEachIndexed { index, item ->
            item.isSelected = if (isSetting) item.code == searchText else if (isFiltered) item.code == itemLanguage?.code else false
            // Only the third entry is highlighted, and only when nothing is preselected
            item.isHighlighted = !isSetting && !isFiltered && isRemoteFlagEnabled && index == 2
        }
        val selected = items.firstOrNull { it.isSelected }
        // Rebuilt on every emission, so a manual selection is replaced whenever the stored
        // language changes.
        selectedLanguage = selected
        uiState = LanguageUiState(selected, items)
        return uiState
    }
}
