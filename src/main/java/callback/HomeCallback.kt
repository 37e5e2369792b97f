package callback

import app.helpers.checkStoragePermissionsGranted
import norririx.vn.melbenex.presentation.screen.home.HomeFragment

/**
 * Posted by Home a second after it asks for storage access: if access has been granted by then,
 * Home goes on as after a grant (refreshAds). kind is the caller's code for the use.
 */
class HomeCallback(private val fragment: HomeFragment, private val kind: Int) : Runnable {
    override fun run() {
        // isAdded is checked first because requireContext throws once the fragment is detached,
        // and a delayed post can outlive it.
        if (fragment.isAdded && checkStoragePermissionsGranted(fragment.requireContext())) {
            fragment.refreshAds()
        }
    }
}
