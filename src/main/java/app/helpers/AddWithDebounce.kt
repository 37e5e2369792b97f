package app.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Clicks on a list row's view, reported with the row's current position in its adapter. Clicks
 * closer than the debounce interval are dropped, and so is a click on a row that has no position
 * any more (one being removed).
 */
fun addWithDebounce(view: View, after: (Int) -> Unit) {
    view.setOnDebouncedClickListener { v ->
        var parent = v.parent
        // Walks up to the enclosing RecyclerView, since the clicked view may sit deep inside the
        // row; if none is found the position is NO_POSITION.
        while (parent != null && parent !is RecyclerView) parent = parent.parent
        // The position is read at click time rather than at bind time, so a row that has moved
        // since binding reports where it is now.
        val position = (parent as? RecyclerView)?.findContainingViewHolder(v)?.bindingAdapterPosition
            ?: RecyclerView.NO_POSITION
        if (position != RecyclerView.NO_POSITION) after(position)
    }
}
