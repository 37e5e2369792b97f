package app.ui.base

import app.ui.list.BaseListAdapter
import binding.ViewBindingHolder

class ItemViewHolder(
    private val adapter: BaseListAdapter<*>,
    private val binding: ViewBindingHolder
) : BaseViewHolder(binding) {
    /**
     * Passes binding, item and current position to the adapter's bindListeners, then bindData.
     */
    override fun bindItem(item: Any?) {
        @Suppress("UNCHECKED_CAST")
        with(adapter as BaseListAdapter<Any?>) {
            this.bindListeners(binding, item, layoutPosition)
            this.bindData(binding, item, layoutPosition)
        }
    }
}
