package permission.screen

import norririx.vn.melbenex.presentation.screen.permission.PermissionDupFragment
import app.databinding.PermissionFragmentBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Restores the saved scroll position of the permission list.
 */
fun permissionDupScrollToSaved(fragment: PermissionDupFragment): suspend CoroutineScope.() -> Unit = {
    val binding = fragment.binding!! as PermissionFragmentBinding
    binding.scrollView.scrollTo(0, fragment.viewModel().scrollPosition)
}
