package app.promo

import android.view.View

/**
 * Set on a dialog's content card so that a tap on the card is taken there and does not reach the
 * frame behind it, which dismisses the dialog. kind is the caller's code for the use.
 */
class ContentClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
