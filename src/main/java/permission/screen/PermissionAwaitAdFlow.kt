package permission.screen

import norririx.vn.melbenex.presentation.screen.permission.PermissionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Collects the ad state of the view model
fun permissionAwaitAdFlow(fragment: PermissionFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel().adState.collectLatest(permissionAdStateCollector(fragment))
}
