/*
 * Base activity that wraps its context with the application's locale, inflates a data-binding
 * layout and lays the window out edge to edge, padding the root by the system bar insets. onCreate
 * is final and runs a fixed sequence: binding setup, layout direction, window and inset setup,
 * system UI styling, then initViews, onPreCreate, onPostCreate and onReady in that order. The two
 * launch helpers start another activity, with a slide animation or with none, and finish the
 * current one.
 */
package app.ui.base

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import norririx.vn.melbenex.GlobalApplication
import utils.AdUtils

import norririx.vn.melbenex.R

abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {
    val tag: String = javaClass.simpleName
    companion object {
        @JvmField val NO_FLAGS: Int = 0
    }

    /**
     * The callback can add extras or flags before launch; finish() then removes this activity so
     * Back does not return to it.
     */
    fun startActivityWithFade(
        clazz: Class<*>,
        onCallback: (Intent) -> Unit = {}
    ) {
        val intent = Intent(this, clazz)
        onCallback(intent)
        startActivity(
            intent, ActivityOptions.makeCustomAnimation(
                this,
                R.anim.slide_in_right,
                R.anim.slide_out_left
            ).toBundle()
        )
        finish()
    }

    fun startActivityWithBundle(
        clazz: Class<*>,
        bundle: Bundle? = null,
        onCallback: (Intent) -> Unit = {}
    ) {
        // Bundle extras go in before the callback runs, so the callback can overwrite the same
        // keys.
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        onCallback(intent)

        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Assigned in onCreate before initViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    open fun onPreCreate() {}

    open fun onPostCreate() {}

    open fun onReady() {}

    /**
     * OnBoardingActivity and UnInstallActivity override this to answer true.
     */
    open fun isOnboarding(): Boolean {
        return false
    }

    /**
     * GlobalApplication.application must be set before any activity is created, or this throws. A
     * null newBase is passed on unchanged.
     */
    public final override fun attachBaseContext(newBase: Context?) {
        var newContext: Context? = null
        if (newBase != null) {
            Log.i(tag, "attachBaseContext: ")
            val application = GlobalApplication.application
                ?: throw RuntimeException("Application context mustn't null")
            newContext = application.wrapContextWithLocale(newBase)
        }
        super.attachBaseContext(newContext)
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs only for configuration changes the activity handles itself, reapplying the shared
        // system UI style.
        AdUtils.applySystemUiStyle(window)
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        Log.i(tag, "isRTL: $isRtl")
        binding.root.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        enableEdgeToEdge()
        // Edge to edge draws under the bars, so the root is padded by the system bar insets, e.g.
        // a 24px status bar becomes 24px of top padding; the insets are returned so children still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Below API 30 (R), FLAG_LAYOUT_NO_LIMITS also lets the window extend past the screen
        // decorations.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        val layoutParams = window.attributes
        // Short-edges cutout mode is set only above API 28 (P).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.attributes = layoutParams
        AdUtils.applySystemUiStyle(window)

        // False asks for light status bar icons, suited to a dark bar.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        initViews()
        onPreCreate()
        onPostCreate()
        onReady()
    }
}
