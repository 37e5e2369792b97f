package permission.screen

import norririx.vn.melbenex.presentation.screen.permission.PermissionFragment

/**
 * The permission screens' view model, as this package's actions and coroutines read it.
 */
fun PermissionFragment.viewModel(): PermissionDupViewModel = getPermissionViewModel()
