package norririx.vn.melbenex.presentation.screen.language

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import app.ui.base.ActivityNavigator
import databinding.LanguageBinding
import helpers.logEvent
import helpers.makeGone
import kotlinx.coroutines.launch
import language.LanguageClickHandler
import language.LanguageDoneAction
import language.LanguageInitCoroutine
import language.LanguageItemHandler
import app.language.LanguageViewModel
import app.ui.list.LanguageAdapter
import model.SelectableItem
import nativeads.NativeAdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Language picker. It is open so LanguageDupActivity can replace the ad helper, the selection
 * behaviour and the done buttons.
 */
open class LanguageActivity : ActivityNavigator() {

    var adapter: LanguageAdapter? = null
    private val languageAdHelper: NativeAdHelper by lazy {
        createAdHeaderHelper(LayoutId.NATIVE_LANGUAGE_ADS_FULL,
            R.layout.ads_native_shimmer_full,
            R.layout.ads_native_language_short)
    }
    private val appInitializer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SharedLazyInit(this)
    }

    val viewModel: LanguageViewModel by viewModel()
    override fun getLayoutId(): Int = R.layout.language

    override fun onPostCreate() {
        lifecycleScope.launch(block = LanguageInitCoroutine(this, viewModel))
    }

    override fun onPreCreate() {
        (binding as LanguageBinding).btDone.setOnClick(LanguageDoneAction(this))

        (binding as LanguageBinding).btTickDone.setOnClickListener(LanguageClickHandler(this))
        (binding as LanguageBinding).btBack.setOnClickListener(LanguageClickHandler(this, isBackMode = true))

    }

    open fun getAdHelper(): NativeAdHelper = languageAdHelper

    override fun initViews() {
        if (viewModel.userDataRepository.shouldLogFunnelEvents()) {
            logEvent(
                if (!viewModel.isLanguageDuplicate) "ufo_language"
                else "ufo_language_dup"
            )
        }

        updateDoneButtons()

        adapter = LanguageAdapter(0, LanguageItemHandler(this))
        (binding as LanguageBinding).recyclerView.apply {
            // Restore the scroll position kept from the previous language screen
            layoutManager =
                LinearLayoutManager(this@LanguageActivity, LinearLayoutManager.VERTICAL, false).apply {
                    // A negative offset moves the first item up by the saved pixels, so the list
                    // opens where the previous picker was left. An offset of 0 shows the top.
                    scrollToPositionWithOffset(0, -savedScrollOffset)
                }
            adapter = this@LanguageActivity.adapter
        }
    }

    override fun onReady() {
        // Native ads load only outside settings. From settings the ad container is hidden instead.
        if (!viewModel.isSetting) {
            getAdHelper().apply {
                attachContainer((binding as LanguageBinding).layoutAdNative)
                attachShimmer((binding as LanguageBinding).includeShimmer.shimmerContainerNative)
                load()
            }
        } else {
            (binding as LanguageBinding).layoutAdNative.makeGone()
        }
    }

    open fun updateDoneButtons() {}

    /**
     * Outside settings, choosing a language opens LanguageDupActivity with the item and the full
     * list. The scroll offset is saved first so that screen opens at the same position. Inside
     * settings the item is only marked in place.
     */
    open fun onLanguageSelected(languageItem: SelectableItem) {
        viewModel.selectedLanguage = languageItem
        if (!viewModel.isSetting) {
            savedScrollOffset = (binding as LanguageBinding).recyclerView.computeVerticalScrollOffset()
            startActivityWithBundle(
                LanguageDupActivity::class.java,
                bundle = bundleOf(
                    "IS_LANGUAGE_DUP_KEY" to true,
                    "ITEM_LANGUAGE_KEY" to viewModel.selectedLanguage,
                    "LIST_LANGUAGES" to viewModel.uiStateFlow.value.listLanguages
                ),
                requestCode = 4
            )
        } else {
            adapter?.selectItem(languageItem)
        }
    }

    companion object {
        /**
         * Kept in the companion so the value is shared between picker instances. It is in pixels,
         * as computeVerticalScrollOffset returns it.
         */
        var savedScrollOffset: Int = 0
        fun navigateForward(activity: LanguageActivity) {
            // The duplicate flag wins over isSetting. When neither is set, nothing happens.
            when {
                activity.viewModel.isLanguageDuplicate -> {
                    activity.startActivityWithFade(ApplyLanguageActivity::class.java)
                }

                activity.viewModel.isSetting -> {
                    val intent = Intent(activity, MainActivity::class.java)
                    // Clearing the task makes the main screen the new root, so Back cannot return
                    // to the picker.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                }
            }
        }
    }
}
