/*
 * Shows a settings list in a recycler view whose item clicks go to a SettingsHandler bound to this
 * fragment. The list content is filled by observing the settings view model, and the icon pops
 * this screen off the navigation stack.
 */
package norririx.vn.melbenex.presentation.screen.setting

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import norririx.vn.melbenex.R
import app.ui.base.FragmentHolder
import app.databinding.RecyclerBaseBinding
import kotlinx.coroutines.launch
import norririx.vn.melbenex.presentation.screen.setting.SettingModel as SettingItem
import app.ui.list.SettingsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.setting.SettingsHandler
import app.setting.observeSettings
import app.setting.SettingViewModel
import app.promo.ReviewDialog

class SettingFragment : FragmentHolder<RecyclerBaseBinding>() {

    val viewModel: SettingViewModel by viewModel()
    private val settingItems by lazy { mutableListOf<SettingItem>() }
    val settingAdapter by lazy { SettingsAdapter() }
    val reviewDialog by lazy { ReviewDialog() }

    override fun getLayoutId(): Int
        = R.layout.fragment_setting

    override fun initViews() {
        // The callback is set before the adapter is attached. binding!! assumes initViews runs
        // only while the view binding exists.
        settingAdapter.callback = SettingsHandler(this@SettingFragment)
        binding!!.recyclerView.adapter = settingAdapter
    }

    /**
     * Uses the view's lifecycle scope rather than the fragment's, so observation ends when the
     * view is destroyed and starts again with a new view.
     */
    override fun initData() {
        // The list follows the view model's state while the view is started.
        viewLifecycleOwner.lifecycleScope.launch { observeSettings(this@SettingFragment) }
    }

    override fun initListeners() {
        // Back icon returns to the previous destination on the navigation back stack.
        binding!!.iconView.setOnClickListener { findNavController().navigateUp() }
    }

    companion object {
        const val TAG_INDEX = 0
    }
}
