/*
 * Forwards a click on a language row to the adapter's onClickItemLanguage with the bound item;
 * both variant values end in the same call.
 */
package app.ui.list

import android.view.View
import norririx.vn.melbenex.model.LanguageModel

class ItemClickListener(val adapter: LanguageAdapter, val item: LanguageModel, val variant: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0 -> adapter.onClickItemLanguage(item)
            else -> adapter.onClickItemLanguage(item)
        }
    }
}
