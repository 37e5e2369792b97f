package norririx.vn.melbenex.presentation.uninstall

import app.helpers.AnalyticsLogger
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.ActivityNavigator
import com.melbenex.datarecovery.restorephoto.deletedvideo.R

class UnInstallActivity : ActivityNavigator() {
    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun isOnboarding(): Boolean = true

    override fun initViews() {
        AnalyticsLogger.logEvent(
            "uninstall_note_screen"
        )
        // Throws if nav_host_fragment is missing or is not a NavHostFragment.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navControllerUn = host.navController
    }
}
