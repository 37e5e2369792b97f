/*
 * Shows the settings list in one layout, with an icon, a title, and either a subtitle or an arrow.
 * A click on any row is handed to ActionClickListener with action 0, which uses callback to act on
 * the row.
 */
package app.ui.list

import binding.ViewBindingHolder
import app.databinding.AbstractGradientItemBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import norririx.vn.melbenex.presentation.screen.setting.SettingModel as SettingItem
import app.setting.SettingsHandler
import android.content.Context
import norririx.vn.melbenex.R

class SettingsAdapter : BaseListAdapter<SettingItem>() {

    override fun getLayoutId(): Int = R.layout.item_setting
    /**
     * While this is null, ActionClickListener ignores every setting click.
     */
    var callback: SettingsHandler? = null
    override fun bindListeners(binding: ViewBindingHolder, item: SettingItem, position: Int) {
        super.bindListeners(binding, item, position)
        if (binding is AbstractGradientItemBinding) {
            // Action 0 makes ActionClickListener treat the item as a setting and this adapter as
            // its owner.
            binding.root.setOnClickListener(ActionClickListener(0,item,this))
        }
    }

    override fun bindData(binding: ViewBindingHolder, item: SettingItem, position: Int) {
        if (binding is AbstractGradientItemBinding) {
            binding.iconView.setImageResource(item.iconRes)
            // With no context, the title, subtitle and arrow are left as they were.
            context?.let { context ->
                val title = context.getString(item.nameRes)
                binding.gradientTitleView.text = title
                val imageView = binding.arrowView
                val textView = binding.subtitleView
                val textContent = item.subTitle
                // A subtitle replaces the arrow; without one, the arrow shows and the subtitle is
                // hidden.
                if (textContent != null) {
                    textView.text = textContent
                    textView.makeVisible()
                    imageView.makeGone()
                } else {
                    textView.makeGone()
                    imageView.makeVisible()
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
