/*
 * Wraps a click action so that it runs only when intervalMillis have passed since the previous
 * click. Clicks that are skipped also restart the wait, so steady rapid tapping never fires.
 */
package app.helpers

import android.view.View

class DebouncedClickListener(
    private val intervalMillis: Long,
    private val clickAction: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = -1

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now >= lastClickTime + intervalMillis) {
            clickAction(v)
        }
        lastClickTime = now
    }
}
