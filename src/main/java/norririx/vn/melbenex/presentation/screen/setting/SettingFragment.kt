package norririx.vn.melbenex.presentation.screen.setting

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import norririx.vn.melbenex.R
import app.ui.base.FragmentHolder
import app.databinding.RecyclerBaseBinding
import kotlinx.coroutines.launch
import list.SettingItem
import app.ui.list.SettingsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.setting.SettingsHandler
import app.setting.SettingsObserver

class SettingFragment : FragmentHolder<RecyclerBaseBinding>() {

    private val viewModel: SettingsViewModel by viewModel()
    private val settingItems by lazy { mutableListOf<SettingItem>() }
    private val settingAdapter by lazy { SettingsAdapter() }

    override fun getLayoutId(): Int
        = R.layout.recycler_base

    override fun initViews() {
        settingAdapter.callback = SettingsHandler(this@SettingFragment)
        binding.recyclerView.adapter = settingAdapter
    }

    override fun initData() {
        // Adapter updates are posted to the UI thread because the observer callback is not assumed
        // to run on it.
        lifecycleScope.launch { SettingsObserver(this@SettingFragment) { items ->
            requireActivity().runOnUiThread { settingAdapter.submit(items) }
        }}
    }

    override fun initListeners() {
        // The back icon pops this screen off the navigation stack instead of finishing the
        // activity.
        binding.iconView.setOnClickListener { findNavController().navigateUp() }
    }

    companion object {
        const val TAG_INDEX = 0
    }
}
