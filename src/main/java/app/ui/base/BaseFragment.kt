/*
 * Base DialogFragment that builds its own Dialog and inflates a data-binding view. ReviewDialog
 * instances get a full-screen themed window laid out edge to edge with a status bar colour and
 * matching icon contrast; every other subclass gets a transparent, full-width window that wraps
 * its height. The binding is created in onCreateView, used by initViews and onViewReady once the
 * view exists, and released in onDestroy; onResume reapplies the shared system UI style.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import app.promo.ReviewDialog
import utils.AdUtils

import norririx.vn.melbenex.R

abstract class BaseFragment<VB : ViewDataBinding> : DialogFragment() {

    /**
     * Null before onCreateView and after onDestroy.
     */
    var binding: VB? = null
    lateinit var myContext: Context

    /**
     * Falls back to the context stored in onAttach; throws if read before onAttach while context
     * and activity are both null.
     */
    val safeContext: Context
        get() = context ?: activity ?: myContext

    abstract fun getLayoutId(): Int
    abstract fun initViews()
    open fun onViewReady() {}

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = context
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Placeholder content; DialogFragment later puts the fragment's own view into the dialog.
        val layout = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val isReviewDialog = this is ReviewDialog
        val dialog = if (isReviewDialog) {
            // The cast throws if the fragment is not hosted by a FragmentActivity.
            Dialog(activity as FragmentActivity, R.style.FullScreenDialogTheme)
        } else {
            Dialog(activity as FragmentActivity)
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        dialog.setCanceledOnTouchOutside(true)

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (isReviewDialog) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )

            if (isReviewDialog) {
                // White stays only if the fragment has no context below; otherwise
                // status_bar_color replaces it.
                statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
                WindowCompat.setDecorFitsSystemWindows(this, false)

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )
                }
                val layoutParams = this.attributes
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    layoutParams.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                this.attributes = layoutParams

                this@BaseFragment.context?.let { context ->
                    val color = ContextCompat.getColor(context, R.color.status_bar_color)
                    statusBarColor = color

                    val controllerCompat = WindowCompat.getInsetsController(this, decorView)
                    // Uses 0.299/0.587/0.114 brightness weights: white gives 1 - 255/255 = 0, not
                    // dark, so dark icons; black gives 1, dark, so light icons.
                    val isDark = 1 - (Color.blue(color) * 0.114 + (Color.green(color) * 0.587 + Color.red(color) * 0.299)) / 255 >= 0.5
                    controllerCompat.isAppearanceLightStatusBars = !isDark
                }
            }
        }

        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root's layout params are not taken from a container.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        return binding!!.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        initViews()
        onViewReady()
    }

    final override fun onDestroy() {
        super.onDestroy()
        // unbind stops the binding from listening for updates before it is dropped.
        binding?.unbind()
        binding = null
    }

    final override fun onResume() {
        super.onResume()
        dialog?.window?.let { AdUtils.applySystemUiStyle(it) }
    }
}
