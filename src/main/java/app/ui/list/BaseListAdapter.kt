package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ItemViewHolder
import binding.ViewBindingHolder

/**
 * The app's base list adapter (R8 had named it androidx.recyclerview.widget.N_2): one layout for
 * every row, given by c(), bound through data binding; d() binds a row's listeners and e() its
 * data, in that order. The rows are the items of the list i.
 */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * The rows; subclasses refill it in place.
     */
    val i: MutableList<T> = ArrayList()

    /**
     * The context of the RecyclerView, set when the first row is created.
     */
    var j: Context? = null

    abstract fun c(): Int

    open fun d(binding: ViewBindingHolder, item: T, position: Int) {}

    abstract fun e(binding: ViewBindingHolder, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        j = parent.context
        val binding = DataBindingUtil.inflate<ViewBindingHolder>(LayoutInflater.from(parent.context), c(), parent, false)
        return ItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindItem(i[position])
    }

    override fun getItemCount(): Int = i.size
}
