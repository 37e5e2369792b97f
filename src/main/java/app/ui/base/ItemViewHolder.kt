package app.ui.base

import androidx.recyclerview.widget.N_2
import binding.ViewBindingHolder

class ItemViewHolder(
    private val adapter: N_2,
    private val binding: ViewBindingHolder
) : BaseViewHolder(binding) {
    /**
     * Passes binding, item and current position to the adapter's d, then e.
     */
    override fun bindItem(item: Any?) {
        with(adapter) {
            this.d(binding, item, layoutPosition)
            this.e(binding, item, layoutPosition)
        }
    }
}
