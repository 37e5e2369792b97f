/*
 * Builds the settings screen state by combining the stored language, a one-shot flow of the
 * default settings list and the rated flag. Each emission drops the rate entry once rated, drops
 * the cancel-subscription entry unless AppSettings reports dataChanged, and writes the current
 * language name into the language entry's subtitle. The result is held as a StateFlow started
 * eagerly in viewModelScope, so it has a value before anyone collects.
 */
package app.setting

import norririx.vn.melbenex.presentation.screen.setting.SettingModel

import androidx.lifecycle.viewModelScope

import session.SessionManager
import kotlinx.coroutines.flow.flowOf as SettingsListFlow
import app.setting.SettingTag.CANCEL_SUB
import app.setting.SettingTag.LANGUAGE
import app.setting.SettingTag.RATE
import app.ui.base.AdViewModelBase
import app.language.defaultLanguages as languageList

import billing.AppSettings

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SettingViewModel(
    val repository: SessionManager
): AdViewModelBase() {

    val uiState: StateFlow<SettingUIState> = combine(
        repository.preferences.languageFlow,
        SettingsListFlow(SettingsDefaults.items),
        repository.preferences.isRatedFlow
    ) { lang, settings, isRated ->
        val languages = languageList()
        // Falls back to the first known language when the stored code matches none; first() throws
        // if the language list is empty.
        val langName = languages.firstOrNull { it.iso == lang }?.localeName
            ?: languages.first().localeName
        val updatedSettings = settings.toMutableList().apply {
            if (isRated) this.removeIf(SettingFilter(RATE))
            if (!AppSettings.getInstance().dataChanged) {
                removeIf(SettingFilter(CANCEL_SUB))
            }
        }.map { item ->
            if (item.tag == LANGUAGE && item.subTitle != langName)
                // Copies only when the subtitle differs, so unchanged items keep their instance.
                item.copy(subTitle = langName)
            else
                item
        }
        SettingUIState(
            languageName = langName,
            listSettings = updatedSettings,
            isRated = isRated
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        SettingUIState(
            languageName = "",
            listSettings = SettingsDefaults.items,
            isRated = false
        )
    )

}
