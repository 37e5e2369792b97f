/*
 * Asks the fragment's billing connector to connect, called from inside a coroutine scope.
 */
package app.setting

import norririx.vn.melbenex.presentation.screen.setting.SettingFragment

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectBilling(fragment: SettingFragment) {
    fragment.billingConnector().connect()
}
