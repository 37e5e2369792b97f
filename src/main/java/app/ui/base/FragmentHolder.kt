/*
 * Base fragment that inflates a data-binding layout chosen by each subclass, sends the system Back
 * press to an overridable goBack, and wraps NavController calls so that failed navigation is only
 * printed, never thrown. onViewCreated fixes the setup order: locale wrapping, Back callback, then
 * the initViews, initData, initObservers and initListeners hooks. A helper formats a number into a
 * string resource and highlights that number.
 */
package app.ui.base

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import norririx.vn.melbenex.GlobalApplication
import norririx.vn.melbenex.R
import binding.ViewBindingHolder
import utils.AdUtils
import viewmodel.SharedViewModel
import java.util.Locale

abstract class FragmentHolder<VB : ViewBindingHolder> : Fragment() {

    private lateinit var callback: OnBackPressedCallback
    var binding: VB? = null
    /**
     * Simple name of the concrete subclass at runtime, not of FragmentHolder.
     */
    val className: String = this::class.java.simpleName
    lateinit var myContext: Context

    /**
     * The cast runs on first use, so a host activity not derived from BaseActivity throws
     * ClassCastException only then.
     */
    val navigator: BaseActivity<*> by lazy {
        requireActivity() as BaseActivity<*>
    }
    /**
     * ViewModelProvider(this) scopes the SharedViewModel to this fragment, so each fragment
     * instance gets its own copy.
     */
    val repository: SharedViewModel by lazy {
        ViewModelProvider(this)[SharedViewModel::class.java]
    }

    /**
     * Tries the attached context, then the activity, then the context stored in onAttach; it
     * throws if onAttach has not run yet, because myContext is lateinit.
     */
    fun getSafeContext(): Context {
        return context ?: activity ?: myContext
    }

    /**
     * The screens live in the activity's NavController, so Back goes up there.
     */
    open fun goBack() {
        clearRequests()
    }

    abstract fun getLayoutId(): Int

    fun navigateToPosition(id: Int) {
        try {
            // Pops back to the destination with this id and keeps it on the stack (inclusive is
            // false).
            findNavController().popBackStack(id, false)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearRequests() {
        try {
            findNavController().navigateUp()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun initViews() {}
    open fun initObservers() {}
    open fun initListeners() {}
    open fun initData() {}

    /**
     * Final, so no subclass can skip storing the context that getSafeContext falls back on.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.myContext = context
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate<VB>(inflater, getLayoutId(), container, false)
        return binding!!.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Subclasses must not touch binding after this point.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) AdUtils.edgeToEdge(requireActivity().window)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the application singleton has not been set.
        val application: GlobalApplication =
            GlobalApplication.application ?: throw RuntimeException("Application context mustn't null")
        application.wrapContextWithLocale(
            getSafeContext()
        )
        // Enabled from the start and tied to viewLifecycleOwner, so it is removed with the view
        // and added again each time the view is recreated.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = goBack()
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, callback
        )
        initViews()
        initData()
        initObservers()
        initListeners()
    }

    fun navigateTo(
        destinationId: Int,
        args: Bundle? = null,
    ) {
        // Forward navigation slides in from the right; the pop animations apply when this
        // destination is later popped.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.me_anim_from_left)
            .setPopExitAnim(R.anim.me_anim_to_right)
            .build()

        try {
            findNavController().navigate(destinationId, args, navOptions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Formats the string with the number, then enlarges, colours and re-fonts the number inside it.
    fun buildHighlightedText(originalText: Int, numberText: Int): SpannableString {
        val index = String.format(Locale.US, getSafeContext().getString(originalText), numberText)
        val spannable = SpannableString(index)
        val numberStr = numberText.toString()
        // Only the first match is used: with "Saved %d files" and 5, the text is "Saved 5 files",
        // giving start 6 and end 7. An earlier identical digit run elsewhere in the text would be
        // highlighted instead.
        val startIndex = index.indexOf(numberStr)
        val endIndex = startIndex + numberStr.length

        Log.i(
            "CHECK_SPAN",
            "$startIndex $endIndex , originalText : $index, numberText: $numberStr"
        )

        val pink = resources.getColor(2131099742, null)

        val colorSpan = ForegroundColorSpan(pink)
        val sizeSpan = RelativeSizeSpan(2.0f)
        val boldSpan = TypefaceSpan(
            ResourcesCompat.getFont(getSafeContext(), R.font.font_bold) ?: Typeface.DEFAULT
        )

        // When the number is not found, the text is returned without spans.
        if (startIndex != -1 && endIndex != -1) {
            spannable.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }
}
