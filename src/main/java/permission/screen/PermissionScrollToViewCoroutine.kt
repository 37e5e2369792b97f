package permission.screen

import norririx.vn.melbenex.presentation.screen.permission.PermissionFragment
import app.databinding.PermissionFragmentBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the permission list to the bottom of the content view.
 */
fun permissionScrollToViewCoroutine(fragment: PermissionFragment): suspend CoroutineScope.() -> Unit = {
    val binding = fragment.binding!! as PermissionFragmentBinding
    val left = (fragment.binding!! as PermissionFragmentBinding).layoutContent.left
    val bottom = (fragment.binding!! as PermissionFragmentBinding).layoutContent.bottom
    binding.scrollView.scrollTo(left, bottom)
}
