package permission.screen

import R7.E_2
import norririx.vn.melbenex.presentation.screen.permission.PermissionFragment
import kotlinx.coroutines.CoroutineScope

// Runs the ad state collection bound to the fragment's lifecycle
fun permissionObserveCoroutine(fragment: PermissionFragment): suspend CoroutineScope.() -> Unit = {
    E_2.L(fragment, permissionAwaitAdFlow(fragment))
}
