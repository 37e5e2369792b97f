/*
 * Base bottom sheet that owns a Koin scope tied to this fragment and keeps one data binding across
 * repeated shows. onCreateView inflates the binding only the first time and detaches its root from
 * any old parent; onViewCreated then sizes Material's sheet container to full width and content
 * height, paints it white and collapses it before calling onPostViewCreated. onDestroy closes the
 * scope.
 */
package app.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

import norririx.vn.melbenex.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

abstract class BaseBottomSheet<VB : ViewDataBinding> : BottomSheetDialogFragment(), KoinComponent {

    /**
     * Created on first access. onDestroy touches it, so a scope is always created at least by
     * then.
     * A sheet shown again after onDestroy gets a new scope in place of the closed one.
     */
    val scope: Scope
        get() = getKoin().getScopeOrNull(getScopeId()) ?: run {
            getKoin().createScope(getScopeId(), getScopeName(), this)
        }

    lateinit var binding: VB

    abstract fun getLayoutId(): Int
    open fun onPostViewCreated() {}

    fun dismissIfResumed() {
        if (isResumed) dismissAllowingStateLoss()
    }

    /**
     * A resumed sheet is dismissed first; show runs only when the fragment is not added, tagged
     * with the class name.
     */
    fun showSafely(fragmentManager: FragmentManager) {
        if (isResumed) dismissIfResumed()
        if (!isAdded) show(fragmentManager, javaClass.name)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = getLayoutId()
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        }
        // A sheet shown again still has its root in the previous dialog's container.
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        // Each new view gets its own lifecycle owner, even though the binding is reused.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Styling is skipped when there is no dialog or it lacks Material's design_bottom_sheet
        // view.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { container ->
            container.setBackgroundColor(context?.resources?.getColor(R.color.white, null) ?: Color.TRANSPARENT)
            container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            val behavior = BottomSheetBehavior.from(container)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED

            container.requestLayout()
        }

        onPostViewCreated()
    }

    final override fun onDestroy() {
        super.onDestroy()
        scope.close()
    }

    /**
     * Uses the global Koin instance, so Koin must be started before scope is first read.
     */
    final override fun getKoin(): Koin = GlobalContext.get()
}
