/*
 * Base dialog with a fixed theme that inflates its data-binding layout in onCreate, makes the
 * window wrap its content, allows cancelling by Back or an outside touch, then calls initViews and
 * setupListeners.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import norririx.vn.melbenex.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.CustomDialogTheme) {

    lateinit var binding: ViewDataBinding

    abstract fun getLayoutId(): Int
    abstract fun initViews()
    abstract fun setupListeners()

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Tạo binding
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            null,
            false
        )

        // The binding was inflated without a parent, so its root becomes the whole content view.
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        initViews()
        setupListeners()
    }
}
