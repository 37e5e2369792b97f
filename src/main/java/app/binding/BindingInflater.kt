package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates a list row's layout with its binding, sized by the list but not yet added to it.
 */
object BindingInflater {
    /**
     * attachToRoot is false, so the list adds the row itself and parent only supplies its layout
     * params.
     */
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, false)
}
