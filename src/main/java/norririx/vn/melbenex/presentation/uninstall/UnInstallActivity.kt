/*
 * Activity that logs an uninstall_note_screen analytics event on setup, reports itself as
 * onboarding, and looks up the NavHostFragment in its layout.
 */
package norririx.vn.melbenex.presentation.uninstall

import app.helpers.AnalyticsLogger
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseActivity
import com.melbenex.datarecovery.restorephoto.deletedvideo.R

class UnInstallActivity : BaseActivity<ViewDataBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_uninstall

    override fun isOnboarding(): Boolean = true

    override fun initViews() {
        AnalyticsLogger.logEvent(
            "uninstall_note_screen"
        )
        // The cast throws if no fragment has this id or if it is of another type.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navControllerUn = host.navController
    }
}
