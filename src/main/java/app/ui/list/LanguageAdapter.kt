package app.ui.list

import binding.ViewBindingHolder
import app.databinding.AbstractLottieCardBinding
import app.databinding.AnimatedBannerBinding
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.language.SelectableItem
import androidx.recyclerview.widget.N_2
import norririx.vn.melbenex.R

class LanguageAdapter(
    val viewType: Int,
    val onClickItemLanguage: (SelectableItem) -> Unit
) : N_2<SelectableItem>() {

    /**
     * Layout follows the adapter-wide viewType: ITEM_ANIMATED uses the banner, every other value
     * uses the Lottie card.
     */
    override fun c(): Int =
        when (viewType) {
            ITEM_ANIMATED -> R.layout.animated_banner
            else -> R.layout.abstract_lottie_card
        }

    /**
     * The superclass binding runs before the listeners are attached. The binding type check keeps
     * each branch to its own layout.
     */
    override fun d(binding: ViewBindingHolder, item: SelectableItem, position: Int) {
        when (viewType) {
            ITEM_ANIMATED -> {
                super.d(binding, item, position)
                if (binding is AnimatedBannerBinding) {
                    // The row and its right button both report the same item.
                    binding.root.setOnClickListener(ItemClickListener(this, item, 0))
                    binding.buttonRight.setOnClickListener(ItemClickListener(this, item, 1))
                }
            }
            else -> {
                super.d(binding, item, position)
                if (binding is AbstractLottieCardBinding) {
                    binding.root.setOnClickListener(ItemSelectListener(this, item, 0))
                    binding.buttonRight.setOnClickListener(ItemSelectListener(this, item, 1))
                }
            }
        }
    }

    override fun e(binding: ViewBindingHolder, item: SelectableItem, position: Int) {
        when (viewType) {
            ITEM_ANIMATED -> {
                if (binding is AnimatedBannerBinding) {
                    binding.icon.setImageResource(item.flagResId)
                    binding.title.text = item.name
                    binding.buttonRight.isSelected = item.isSelected
                    binding.root.isSelected = item.isSelected
                    // Only an animating item shows and plays the click animation.
                    if (item.isAnimating) {
                        binding.lavClick.makeVisible()
                        binding.lavClick.d()
                    } else {
                        // Invisible rather than gone, so the row keeps its space.
                        binding.lavClick.makeInvisible()
                    }
                }
            }
            else -> {
                if (binding is AbstractLottieCardBinding) {
                    binding.icon.setImageResource(item.flagResId)
                    binding.title.text = item.name
                    binding.buttonRight.isSelected = item.isSelected
                    binding.root.isSelected = item.isSelected
                    binding.lavClick.makeInvisible()
                }
            }
        }
    }

    override fun getItemCount(): Int = (i as List<*>).size
    /**
     * Every item whose code equals the chosen code is selected and all others are cleared, so
     * duplicate codes are selected together. The whole list is rebound.
     */
    fun selectItem(model: SelectableItem) {
        (i as List<SelectableItem>).forEach { item ->
            item.isSelected = item.code == model.code
        }
        notifyDataSetChanged()
    }
    fun replaceData(newData: List<SelectableItem>) {
        // The backing list is refilled in place and must be mutable. Passing that same list as
        // newData leaves it empty, because clear() runs before addAll().
        val list = i as MutableList<SelectableItem>
        list.clear()
        list.addAll(newData)
        notifyDataSetChanged()
    }

    companion object {
        private const val ITEM_ANIMATED = 0
    }
}
