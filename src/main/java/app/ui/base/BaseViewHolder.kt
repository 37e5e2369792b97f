/*
 * Base holder for list rows; subclasses bind one item into their view binding.
 */
package app.ui.base

import androidx.recyclerview.widget.RecyclerView
import binding.ViewBindingHolder

abstract class BaseViewHolder(mBinding: ViewBindingHolder) : RecyclerView.ViewHolder(mBinding.root) {
    abstract fun bindItem(item: Any?)
}
