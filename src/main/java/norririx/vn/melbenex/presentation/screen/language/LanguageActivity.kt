/*
 * Lists the languages to choose from and hosts a native ad under the list. The class is open so
 * LanguageDupActivity can swap the ad helper, the done buttons and the tap behaviour. onPreCreate
 * wires the done, tick and back handlers, and initViews builds the adapter and restores the scroll
 * position. onReady loads the ad except in settings mode. A tap outside settings stores the scroll
 * offset in the companion and opens LanguageDupActivity with the list. navigateForward in the
 * companion picks the screen that follows.
 */
package norririx.vn.melbenex.presentation.screen.language

import norririx.vn.melbenex.presentation.screen.main.MainActivity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import norririx.vn.melbenex.R
import app.ui.base.BaseActivity
import app.databinding.ActivityLanguageBinding
import app.helpers.AnalyticsLogger.logEvent
import app.helpers.makeGone
import kotlinx.coroutines.launch
import app.language.LanguageClickHandler
import app.language.LanguageDoneAction
import app.language.LanguageInitCoroutine
import app.language.LanguageItemHandler
import app.language.LanguageViewModel
import app.ui.list.LanguageAdapter
import norririx.vn.melbenex.model.LanguageModel
import app.ads.NativeAdPreloader
import app.ads.nativead.NativeAdHelper
import app.ads.state.AdState
import org.koin.androidx.viewmodel.ext.android.viewModel

open class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    var adapter: LanguageAdapter? = null
    /**
     * Built on first use with the ad flag read at that moment. LanguageDupActivity overrides
     * getAdHelper, so this helper is only created for this class itself.
     */
    private val languageAdHelper: NativeAdHelper by lazy {
        NativeAdPreloader.createHelper(
            this,
            "ca-app-pub-0000000000000000/0000000000",
            viewModel.isAdEnabled(),
            R.layout.ads_native_language_short,
            null,
            false,
            this,
            R.layout.ads_native_shimmer_full
        )
    }

    val viewModel: LanguageViewModel by viewModel()
    override fun getLayoutId(): Int = R.layout.activity_language

    override fun onPostCreate() {
        lifecycleScope.launch(block = LanguageInitCoroutine(this, viewModel))
    }

    override fun onPreCreate() {
        binding.btDone.onClick = LanguageDoneAction(this)

        binding.btTickDone.setOnClickListener(LanguageClickHandler(this))
        // Same handler type as the tick button; isBackMode makes it act as back.
        binding.btBack.setOnClickListener(LanguageClickHandler(this, isBackMode = true))

    }

    open fun getAdHelper(): NativeAdHelper = languageAdHelper

    override fun initViews() {
        if (viewModel.userDataRepository.isFirstOpen()) {
            // The event name tells a first open on this screen apart from one on the duplicate
            // screen.
            logEvent(
                if (!viewModel.isLanguageDuplicate) "ufo_language"
                else "ufo_language_dup"
            )
        }

        // A no-op here; the duplicate screen overrides it to choose between its two done buttons.
        updateDoneButtons()

        adapter = LanguageAdapter(0, LanguageItemHandler(this))
        binding.recyclerView.apply {
            // Restore the scroll position kept from the previous language screen
            layoutManager =
                LinearLayoutManager(this@LanguageActivity, LinearLayoutManager.VERTICAL, false).apply {
                    // A negative offset puts row 0 above the top edge, reproducing the saved pixel
                    // scroll. A saved 240 puts the top of row 0 240 px above the list.
                    scrollToPositionWithOffset(0, -savedScrollOffset)
                }
            adapter = this@LanguageActivity.adapter
        }
    }

    override fun onReady() {
        // In settings mode no ad is requested and its container is hidden.
        if (!viewModel.isSetting) {
            getAdHelper().apply {
                setAdContainer(binding.layoutAdNative)
                setShimmerLayout(binding.includeShimmer.shimmerContainerNative)
                load(AdState.AdLoadCallbacks)
            }
        } else {
            binding.layoutAdNative.makeGone()
        }
    }

    open fun updateDoneButtons() {}

    open fun onLanguageSelected(languageItem: LanguageModel) {
        viewModel.selectedLanguage = languageItem
        if (!viewModel.isSetting) {
            // Saved before leaving so the next screen, which runs this same initViews, opens at
            // the same scroll position.
            savedScrollOffset = binding.recyclerView.computeVerticalScrollOffset()
            startActivityWithBundle(
                LanguageDupActivity::class.java,
                bundle = bundleOf(
                    "IS_LANGUAGE_DUP_KEY" to true,
                    "ITEM_LANGUAGE_KEY" to viewModel.selectedLanguage
                ).apply {
                    // As Parcelables: a List would go in as Serializable, which LanguageModel is not.
                    putParcelableArrayList("LIST_LANGUAGES", ArrayList(viewModel.uiStateFlow.value.listLanguages))
                }
            )
        } else {
            // In settings mode the row is only marked in place and no new screen opens.
            adapter?.selectItem(languageItem)
        }
    }

    companion object {
        /**
         * Companion state, shared by every instance for the life of the process. Only
         * onLanguageSelected writes it.
         */
        var savedScrollOffset: Int = 0
        fun navigateForward(activity: LanguageActivity) {
            // Duplicate is checked first, so a duplicate screen goes to ApplyLanguageActivity even
            // in settings mode. With neither flag set, nothing happens.
            when {
                activity.viewModel.isLanguageDuplicate -> {
                    activity.startActivityWithFade(ApplyLanguageActivity::class.java)
                }

                activity.viewModel.isSetting -> {
                    val intent = Intent(activity, MainActivity::class.java)
                    // Clearing the task makes MainActivity the only screen, so back does not
                    // return to the language screens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                }
            }
        }
    }
}
