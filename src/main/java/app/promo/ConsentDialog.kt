/*
 * Shows a consent prompt in one of two layouts and attaches click listeners to its views, with
 * layoutType deciding both. getLayoutId and setupListeners must follow the same layoutType,
 * because setupListeners casts the binding to the type of the branch it takes. In the card layout,
 * ConsentClickListener runs onAccept and then dismisses when the subtitle is tapped, while the
 * title and footer only dismiss. onAccept is public so those listeners can call it.
 */
package app.promo

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.R
import app.ui.base.BaseDialog
import app.databinding.AbstractTextCardBinding
import app.databinding.TextPairBinding2

// layoutType picks one of the two consent layouts (0: text pair, otherwise: text card)
class ConsentDialog(
    private val context: Context,
    val onAccept: () -> Unit,
    private val layoutType: Int,
) : BaseDialog(context) {
    override fun getLayoutId() =
        when (layoutType) {
            0 -> R.layout.dialog_go_to_settings
            else -> R.layout.dialog_permission
        }

    override fun initViews() {}

    override fun setupListeners() {
        when (layoutType) {
            0 -> {
                binding.apply {
                    // The cast throws ClassCastException unless the layout chosen for type 0
                    // produces a TextPairBinding2.
                    this as TextPairBinding2
                    // DialogButtonClickListener is given action codes 0, 1 and 2 for title, subtitle
                    // and end container.
                    titleText.setOnClickListener(DialogButtonClickListener(this@ConsentDialog, 0))
                    subtitleText.setOnClickListener(DialogButtonClickListener(this@ConsentDialog, 1))
                    endContainer.setOnClickListener(DialogButtonClickListener(this@ConsentDialog, 2))
                    contentLayout.setOnClickListener(ContentClickListener(1))
                }
            }

            else -> {
                binding.apply {
                    // Same reliance as the first branch: any other layoutType must produce an
                    // AbstractTextCardBinding, or this cast throws.
                    this as AbstractTextCardBinding
                    titleView.setOnClickListener(ConsentClickListener(this@ConsentDialog, 0))
                    subtitleView.setOnClickListener(ConsentClickListener(this@ConsentDialog, 1))
                    footerLayout.setOnClickListener(ConsentClickListener(this@ConsentDialog, 2))
                    contentLayout.setOnClickListener(ContentClickListener(2))
                }
            }
        }
    }

    companion object {
        const val defaultTag = 0
    }
}
