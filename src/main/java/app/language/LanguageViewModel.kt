/*
 * Backs the language picker. Navigation arguments and remote flags are read once at construction.
 * The stored language code and a FilterMapper flow are then combined into a StateFlow that
 * rebuilds the list on each emission. Each rebuild marks the checked items, sets selectedLanguage
 * and replaces uiState. fetchLanguageResources later persists the selected ISO code.
 */
package app.language

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.FilterMapper
import app.helpers.LocaleManager
import app.prefs.AdConfig
import app.prefs.AppPreferences
import app.prefs.RemoteUiDataStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import norririx.vn.melbenex.model.LanguageModel
import premium.AdRepository
import session.SessionManager
import settings.SettingsRepository
import utils.AdUtils

public class LanguageViewModel(
    savedStateHandle: SavedStateHandle,
    localeHelper: LocaleManager,
    val adRepository: AdRepository,
    val userDataRepository: SessionManager,
    val remoteLogicRepository: SettingsRepository
) : ViewModel() {

    var selectedLanguage: LanguageModel? = null
    /**
     * Navigation arguments are read once; when a key is absent they fall back to false, null or an
     * empty list.
     */
    val isLanguageDuplicate: Boolean = savedStateHandle.get<Boolean>("IS_LANGUAGE_DUP_KEY") ?: false
    val itemLanguage: LanguageModel? = savedStateHandle.get<LanguageModel>("ITEM_LANGUAGE_KEY")
    val isRemoteFlagEnabled: Boolean = AdUtils.getBoolean(adRepository.adDataSource, AdConfig.REMOTE_LANGUAGE_FLAG, true)
    val isSetting: Boolean = savedStateHandle.get<Boolean>("IS_SETTING_KEY") ?: false
    val languageItems: List<LanguageModel> = savedStateHandle.get<List<LanguageModel>>("LIST_LANGUAGES") ?: emptyList()
    /**
     * Language code of the first system locale, matched against each item's iso when reordering.
     */
    val deviceLanguage: String = Resources.getSystem().getConfiguration().getLocales().get(0).language
    /**
     * Starts with no current language and the argument list, and serves as the StateFlow's value
     * until the first combined emission.
     */
    var uiState: LanguageUiState = LanguageUiState(null, languageItems)

    /**
     * Declared after every field buildLanguageList reads, because Eagerly starts collecting at
     * once and a rebuild may run while the constructor is still going.
     */
    val uiStateFlow: StateFlow<LanguageUiState> = userDataRepository.getLanguageFlow().combine(
        FilterMapper(isLanguageDuplicate, 2),
        { searchText: String?, isFiltered: Boolean -> buildLanguageList(searchText, isFiltered) }
    ).stateIn(viewModelScope, SharingStarted.Eagerly, uiState)

    val languageFlow: MutableStateFlow<LanguageModel?> = MutableStateFlow(value = null)
    val isNotificationEnabled: Boolean = adRepository.adDataSource.isNotificationEnabled()
    val isFeatureActive: Boolean = remoteLogicRepository.getBoolean(RemoteUiDataStore.configReopenApp)

    /**
     * Ads are allowed only when canShowAds is true; the duplicate-language screen then uses its
     * own flag and other screens use the regular language flag.
     */
    public fun isAdEnabled(): Boolean {
        val adConfig = adRepository.adDataSource
        return if (adConfig.canShowAds()) {
            if (!isLanguageDuplicate) AdUtils.getBoolean(adConfig, AdConfig.LANGUAGE_AD_FLAG, true)
            else AdUtils.getBoolean(adConfig, AdConfig.LANGUAGE_DUP_AD_FLAG, true)
        } else false
    }

    /**
     * The returned Job lets the caller wait until the code is written; nothing is written while
     * selectedLanguage is null.
     */
    public fun fetchLanguageResources(): Job {
        return viewModelScope.launch {
            saveLanguage()
        }
    }

    private suspend fun saveLanguage() {
        val code = selectedLanguage?.iso ?: return
        AdUtils.writeString(userDataRepository.preferences, AppPreferences.languageCodeKey, code)
    }

    private fun buildLanguageList(searchText: String?, isFiltered: Boolean): LanguageUiState {
        // The duplicate screen keeps the argument list in order; otherwise defaultLanguages is
        // used, reordered unless opened from settings.
        val items = if (isLanguageDuplicate) languageItems else {
            var list = defaultLanguages()
            if (!isSetting) {
                // Move the device language (or the first entry if it is missing) to the third position
                val index = list.indexOfFirst { it.iso == deviceLanguage }
                val mutable = list.toMutableList()
                // For [a,b,c,d] with device iso d, this gives [a,b,d,c]; with no match it gives
                // [b,c,a,d]. The list needs at least three entries.
                if (index != -1) mutable.add(2, mutable.removeAt(index)) else mutable.add(2, mutable.removeAt(0))
                list = mutable
            }
            list
        }
        // Flags are set on the model objects themselves, so the same instances change on every
        // emission. From settings, the stored code decides the check; otherwise the preselected
        // item's iso decides it, but only when isFiltered is true.
        items.forEachIndexed { index, item ->
            item.isCheck = if (isSetting) item.iso == searchText else if (isFiltered) item.iso == itemLanguage?.iso else false
            // Only the third entry is highlighted, and only when nothing is preselected
            item.isShowTutorial = !isSetting && !isFiltered && isRemoteFlagEnabled && index == 2
        }
        // The first checked item becomes the selection that saveLanguage persists.
        val selected = items.firstOrNull { it.isCheck }
        selectedLanguage = selected
        uiState = LanguageUiState(selected, items)
        return uiState
    }
}
