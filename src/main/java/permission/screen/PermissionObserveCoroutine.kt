package permission.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import norririx.vn.melbenex.presentation.screen.permission.PermissionFragment
import kotlinx.coroutines.CoroutineScope

// Runs the ad state collection bound to the fragment's lifecycle
fun permissionObserveCoroutine(fragment: PermissionFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, permissionAwaitAdFlow(fragment))
}
