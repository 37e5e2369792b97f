package app.recovery.media

import android.content.DialogInterface
import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment
import com.vungle.ads.internal.presenter.z_2

/**
 * Dismiss listener shared by several screens; [kind] selects what [target] is and what to do.
 */
class DismissHandler(private val target: Any, private val kind: Int) : DialogInterface.OnDismissListener {

    /**
     * kind 0 and 2 forward to the dialog's own onDismissed, and kind 1 clears the play icon. A
     * target of the wrong type throws ClassCastException.
     */
    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> (target as FilterDialogFragment).onDismissed.invoke()

            1 -> (target as RecoveryMediaFragment).binding.playIcon.isSelected = false

            2 -> (target as SortDialogFragment).onDismissed.invoke()

            else -> z_2.b(target as z_2, di)
        }
    }
}
