/*
 * Collects the view model's UI state and, for each state, replaces the adapter's items with its
 * list and redraws.
 */
package app.setting

import norririx.vn.melbenex.presentation.screen.setting.SettingFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.loadSettings(fragment: SettingFragment) {
    val settings = fragment.viewModel.uiState
    // collectLatest cancels an unfinished update when a newer state arrives.
    settings.collectLatest {
        fragment.settingAdapter.apply {
            val list = it.listSettings
            items.clear()
            items.addAll(list)
            // Yêu cầu RecyclerView vẽ lại dữ liệu
            notifyDataSetChanged()
        }
    }
}
