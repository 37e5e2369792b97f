package norririx.vn.melbenex.presentation.screen.language

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import norririx.vn.melbenex.R
import app.ui.base.FragmentHolder
import databinding.LanguageBinding
import helpers.makeGone
import helpers.makeVisible
import kotlinx.coroutines.launch
import language.LanguageFragmentBackHandler
import language.LanguageFragmentDoneAction
import app.language.LanguageLaunchCoroutine
import app.language.LanguageSelectHandler
import app.language.LanguageViewModel
import app.ui.list.LanguageAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Language picker inside a fragment. It always shows Back and a text Done button and never shows
 * ads.
 */
open class LanguageFragment : FragmentHolder<LanguageBinding>() {


    private var adapter: LanguageAdapter? = null
    private val adHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        SharedLazyInit(this)
    }

    private val viewModel: LanguageViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.language

    override fun initViews() {
        adapter = LanguageAdapter(1, LanguageSelectHandler(this))
        // The binding!! calls require the view binding to be set whenever these callbacks run.
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false).apply {
                // Always opens at the top. Unlike the activity, it ignores savedScrollOffset.
                scrollToPositionWithOffset(0, 0)
            }
            adapter = this@LanguageFragment.adapter
        }
        val backgroundColor = resources.getColor(R.color.app_background_color, null)
        binding!!.root.setBackgroundColor(backgroundColor)
        binding!!.btBack.makeVisible()
        val textDone = getString(R.string.done)
        binding!!.btDone.setText(textDone)
        binding!!.btDone.makeVisible()
        binding!!.btTickDone.makeGone()
    }

    override fun initListeners() {
        // This screen never loads a native ad, so its container is hidden.
        binding!!.layoutAdNative.makeGone()
    }

    override fun initObservers() {
        lifecycleScope.launch(block = LanguageLaunchCoroutine(this, viewModel))
    }

    override fun initData() {
        binding!!.btDone.setOnClick(LanguageFragmentDoneAction(this))
        binding!!.btBack.setOnClickListener(LanguageFragmentBackHandler(this))
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }

}
