/*
 * Hosts the permission flow in the activity_permission layout; initViews looks up the
 * NavHostFragment under navHostPermission, and the cast throws if the layout holds no such
 * fragment.
 */
package norririx.vn.melbenex.presentation.screen.permission

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import norririx.vn.melbenex.R
import app.ui.base.BaseActivity

class PermissionActivity : BaseActivity<ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_permission

    override fun initViews() {
        // The controller is only resolved here; nothing keeps it.
        val navController = (supportFragmentManager
            .findFragmentById(R.id.navHostPermission) as NavHostFragment).navController
    }
}
