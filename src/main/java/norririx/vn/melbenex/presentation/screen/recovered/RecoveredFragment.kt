package norririx.vn.melbenex.presentation.screen.recovered

import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentRecoveredBinding
import app.model.FileType
import app.recovery.ui.FileTabsAdapter
import app.recovery.ui.RecoveredFilesFragment
import app.ui.base.FragmentHolder
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.view.RecoveredTabView

/**
 * The recovered files (Home's "recovered" card): a tab row over a pager with one page per kind
 * of file, each listing what the app copied into its output folder.
 */
class RecoveredFragment : FragmentHolder<FragmentRecoveredBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_recovered

    override fun initViews() {
        val binding = binding!!
        // One page per type, in the tabs' order; each reads its type as MEDIA_TYPE.
        val pages = FileType.entries.map { type ->
            RecoveredFilesFragment().apply { arguments = bundleOf("MEDIA_TYPE" to type) }
        }
        binding.pager.adapter = FileTabsAdapter(this, pages)
        binding.tabView.tabListener = RecoveredTabView.TabListener { type ->
            binding.pager.currentItem = type.ordinal
        }
        // A swipe moves the tab highlight with the page.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position indexes FileType.entries in the pages' order, and setting selectedType
                // alone does not redraw, hence refreshTabs.
                binding.tabView.selectedType = FileType.entries[position]
                binding.tabView.refreshTabs()
            }
        })
    }

    override fun initListeners() {
        binding!!.menuIcon.setOnClickListener { goBack() }
    }
}
