package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ItemViewHolder
import binding.ViewBindingHolder

/**
 * The app's base list adapter: one layout for every row, given by getLayoutId(), bound through
 * data binding; bindListeners() binds a row's listeners and bindData() its data, in that order.
 * The rows are the items of the list items.
 */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * The rows; subclasses refill it in place.
     */
    val items: MutableList<T> = ArrayList()

    /**
     * The context of the RecyclerView, set when the first row is created.
     */
    var context: Context? = null

    abstract fun getLayoutId(): Int

    open fun bindListeners(binding: ViewBindingHolder, item: T, position: Int) {}

    abstract fun bindData(binding: ViewBindingHolder, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Kept for subclasses. Each row created sets it again, so it is the context of the last
        // parent.
        context = parent.context
        // Not attached here: the RecyclerView adds the row to itself, and a view that already has
        // a parent cannot be added.
        val binding = DataBindingUtil.inflate<ViewBindingHolder>(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        return ItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The position must be within items, so every change to items needs a matching notify
        // call.
        holder.bindItem(items[position])
    }

    override fun getItemCount(): Int = items.size
}
