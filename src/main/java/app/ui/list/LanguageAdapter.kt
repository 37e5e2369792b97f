/*
 * Shows the language list in one of two layouts, chosen by the viewType given at construction.
 * Binding sets the flag, the locale name and the selected state, and plays a tutorial animation
 * only in the animated layout. The row and its selector icon both report clicks to
 * onClickItemLanguage. selectItem and replaceData change the shared items list and then refresh
 * every row.
 */
package app.ui.list

import binding.ViewBindingHolder
import app.databinding.AbstractLottieCardBinding
import app.databinding.AnimatedBannerBinding
import app.helpers.makeInvisible
import app.helpers.makeVisible
import norririx.vn.melbenex.model.LanguageModel
import norririx.vn.melbenex.R

class LanguageAdapter(
    val viewType: Int,
    val onClickItemLanguage: (LanguageModel) -> Unit
) : BaseListAdapter<LanguageModel>() {

    /**
     * Value 0 selects item_language; any other value selects item_language_setting.
     */
    override fun getLayoutId(): Int =
        when (viewType) {
            ITEM_ANIMATED -> R.layout.item_language
            else -> R.layout.item_language_setting
        }

    /**
     * Listeners are attached only when the binding has the class expected for the layout; a
     * mismatched binding gets only the base listeners.
     */
    override fun bindListeners(binding: ViewBindingHolder, item: LanguageModel, position: Int) {
        when (viewType) {
            ITEM_ANIMATED -> {
                super.bindListeners(binding, item, position)
                if (binding is AnimatedBannerBinding) {
                    binding.root.setOnClickListener(ItemClickListener(this, item, 0))
                    binding.startIcon.setOnClickListener(ItemClickListener(this, item, 1))
                }
            }
            else -> {
                super.bindListeners(binding, item, position)
                if (binding is AbstractLottieCardBinding) {
                    binding.root.setOnClickListener(ItemClickListener(this, item, 0))
                    binding.leadingImage.setOnClickListener(ItemClickListener(this, item, 1))
                }
            }
        }
    }

    override fun bindData(binding: ViewBindingHolder, item: LanguageModel, position: Int) {
        when (viewType) {
            ITEM_ANIMATED -> {
                if (binding is AnimatedBannerBinding) {
                    binding.endIcon.setImageResource(item.flag)
                    binding.captionText.text = item.localeName
                    binding.startIcon.isSelected = item.isCheck
                    binding.root.isSelected = item.isCheck
                    // Only this layout plays the animation; the settings layout always hides it.
                    if (item.isShowTutorial) {
                        binding.animationView.makeVisible()
                        binding.animationView.playAnimation()
                    } else {
                        binding.animationView.makeInvisible()
                    }
                }
            }
            else -> {
                if (binding is AbstractLottieCardBinding) {
                    binding.trailingImage.setImageResource(item.flag)
                    binding.titleView.text = item.localeName
                    binding.leadingImage.isSelected = item.isCheck
                    binding.root.isSelected = item.isCheck
                    binding.animationView.makeInvisible()
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size
    /**
     * Checks every item whose iso equals the model's and unchecks the rest. Example: en and vi
     * with vi chosen gives en false and vi true. Items that share an iso are all checked.
     */
    fun selectItem(model: LanguageModel) {
        items.forEach { item ->
            item.isCheck = item.iso == model.iso
        }
        notifyDataSetChanged()
    }
    /**
     * Replaces the contents of the existing list in place instead of swapping in a new list, and
     * then rebinds every row.
     */
    fun replaceData(newData: List<LanguageModel>) {
        val list = items
        list.clear()
        list.addAll(newData)
        notifyDataSetChanged()
    }

    companion object {
        private const val ITEM_ANIMATED = 0
    }
}
