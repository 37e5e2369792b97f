/*
 * Shows the language list inside a FragmentHolder host, using the same layout as the activity but
 * with its own view model. initViews builds the adapter, starts the list at the top, shows back
 * and Done, and hides the tick button. initListeners hides the ad area, initObservers starts
 * collection, and initData wires the buttons. A tap only marks the row and stores the item; the
 * Done and back handlers act from there.
 */
package norririx.vn.melbenex.presentation.screen.language

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import norririx.vn.melbenex.R
import app.ui.base.FragmentHolder
import app.databinding.ActivityLanguageBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import kotlinx.coroutines.launch
import app.language.LanguageFragmentBackHandler
import app.language.LanguageFragmentDoneAction
import app.language.launchLanguageCollection
import app.language.LanguageSelectHandler
import app.language.LanguageViewModel
import app.ui.list.LanguageAdapter
import norririx.vn.melbenex.model.LanguageModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class LanguageFragment : FragmentHolder<ActivityLanguageBinding>() {


    var adapter: LanguageAdapter? = null

    /**
     * Named apart from FragmentHolder.viewModel, the host activity.
     */
    val languageViewModel: LanguageViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_language

    override fun initViews() {
        adapter = LanguageAdapter(1, LanguageSelectHandler(this, 0))
        // Unlike the activity, the shared savedScrollOffset is ignored; the list always opens at
        // row 0.
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false).apply {
                scrollToPositionWithOffset(0, 0)
            }
            adapter = this@LanguageFragment.adapter
        }
        // The root background is set in code, over whatever the shared layout defines.
        val backgroundColor = resources.getColor(R.color.app_background_color, null)
        binding!!.root.setBackgroundColor(backgroundColor)
        binding!!.btBack.makeVisible()
        val textDone = getString(R.string.done)
        // Done gets its text from the string resource and is the only done control shown; the tick
        // button is hidden.
        binding!!.btDone.setText(textDone)
        binding!!.btDone.makeVisible()
        binding!!.btTickDone.makeGone()
    }

    override fun initListeners() {
        // The fragment loads no ad, so the native ad area stays hidden.
        binding!!.layoutAdNative.makeGone()
    }

    override fun initObservers() {
        // Tied to the fragment's lifecycleScope, so collection stops with the fragment.
        lifecycleScope.launch { launchLanguageCollection(this@LanguageFragment, languageViewModel) }
    }

    override fun initData() {
        binding!!.btDone.onClick = LanguageFragmentDoneAction(this)
        binding!!.btBack.setOnClickListener(LanguageFragmentBackHandler(this))
    }

    /**
     * A tapped row: it is marked, and Done saves it.
     */
    fun selectLanguage(item: LanguageModel) {
        adapter?.selectItem(item)
        languageViewModel.selectedLanguage = item
    }

    /**
     * Shows the view model's current list again.
     */
    fun reloadLanguage() {
        // Reads the state's current value once; later list changes show only when this is called
        // again.
        adapter?.replaceData(languageViewModel.uiStateFlow.value.listLanguages)
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }

}
