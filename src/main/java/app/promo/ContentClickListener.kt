package app.promo

import android.view.View

/**
 * Takes the clicks on a dialog's content box so that they do not reach the container behind it,
 * whose click closes the dialog. kind tells the dialogs apart (0 the exit dialog, 1 the go-to-settings
 * dialog, 2 the storage-access dialog); each only takes the click.
 */
class ContentClickListener(val kind: Int) : View.OnClickListener {
    /**
     * The body is empty because setting a listener is enough to make the view consume the click;
     * kind only tells the dialogs apart.
     */
    override fun onClick(v: View?) {}
}
