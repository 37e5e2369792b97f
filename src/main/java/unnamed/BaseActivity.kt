package unnamed

import androidx.databinding.ViewDataBinding

/**
 * app.ui.base.BaseActivity under the names the external preview was written against: initView
 * and then setupClickListeners when the screen is created, and viewBinding() for its binding.
 */
abstract class BaseActivity : app.ui.base.BaseActivity<ViewDataBinding>() {
    abstract fun initView()

    abstract fun setupClickListeners()

    fun viewBinding(): ViewDataBinding = binding

    /**
     * initView always runs before setupClickListeners, so listeners may use what initView set up.
     */
    override fun initViews() {
        initView()
        setupClickListeners()
    }
}
