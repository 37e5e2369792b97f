/*
 * Routes clicks from many screens, dialogs and views through one listener: the constructor pairs
 * an owner object with an action code, and onClick casts the owner to the type that code expects
 * before calling into it. An owner of the wrong type for its code throws ClassCastException only
 * when clicked. Codes 0 to 18 are matched one by one, and any other code is handled as a
 * password-visibility toggle.
 */
package app.promo

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.recovery.media.MediaRecoveryDialog
import app.recovery.media.MediaRecoveryFragment
import app.scan.BaseScanFragment
import app.permission.StoragePermissionFragment
import app.filelist.FileListFragment
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.language.ApplyLanguageActivity
import norririx.vn.melbenex.presentation.screen.language.LanguageFragment
import norririx.vn.melbenex.presentation.screen.recovered.RecoveredFragment
import norririx.vn.melbenex.presentation.screen.setting.SettingFragment
import norririx.vn.melbenex.presentation.view.GradientTextButtonView
import norririx.vn.melbenex.presentation.view.PermissionView
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.S_2
import com.google.android.material.datepicker.C_2
import com.google.android.material.datepicker.s_2
import textfield.ClearTextDelegate
import textfield.PasswordToggleDelegate
import textfield.TextFieldIconDelegate

class ViewClickListener(private val parent: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (parent as NativeAdDialog).dismiss()
            }

            // The action callback runs first, and the dialog is dismissed only after it returns.
            1 -> {
                val dialog = parent as NativeAdDialog2
                dialog.onActionClick.invoke()
                dialog.dismissAllowingStateLoss()
            }
            2 -> {
                (parent as FileListFragment).navigate(R.id.itcDetail)
            }
            3 -> {
                val activity = parent as ApplyLanguageActivity
                // The pending job is cancelled and set to null before proceed() runs, so a click
                // that comes before the job finishes stops it instead of leaving it running
                // alongside.
                activity.job?.cancel(null)
                activity.job = null
                activity.proceed()
            }
            4 -> {
                (parent as LanguageFragment).goBack()
            }
            5 -> {
                (parent as RecoveredFragment).goBack()
            }
            6 -> {
                // Both recovery cases invoke the callback first and close afterwards, so the
                // callback runs while the dialog is still open.
                val fragment = parent as MediaRecoveryFragment
                fragment.onActionClick.invoke()
                fragment.closeDialog()
            }
            7 -> {
                val dialog = parent as MediaRecoveryDialog
                dialog.onActionClick.invoke()
                dialog.closeDialog()
            }
            8 -> {
                (parent as BaseScanFragment).goBack()
            }
            9 -> {
                (parent as SettingFragment).goBack()
            }
            10 -> {
                (parent as StoragePermissionFragment).goBack()
            }
            11 -> {
                (parent as GradientTextButtonView).onButtonClick.invoke()
            }
            12 -> {
                (parent as PermissionView).onButtonClick.invoke()
            }
            13 -> {
                MaxNativeAdView.b(parent as MaxNativeAd, v)
            }
            14 -> {
                (parent as S_2).cancel()
            }
            15 -> {
                (parent as com.facebook.login.i_2).f()
            }
            16 -> {
                val picker = parent as s_2
                picker.B.setEnabled((picker.d() as C_2).e())
                picker.z.toggle()
                // o flips between 1 and 0; any value other than 1 becomes 1.
                picker.o = if (picker.o == 1) 0 else 1
                picker.l(picker.z)
                picker.j()
            }
            17 -> {
                val delegate = parent as ClearTextDelegate
                val editText = delegate.editText
                // With no edit text attached, the click does nothing, not even refreshState.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshState()
                }
            }
            18 -> {
                (parent as TextFieldIconDelegate).onIconClick()
            }
            else -> {
                val delegate = parent as PasswordToggleDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // selectionEnd is -1 when the field has no selection, so the cursor is put
                    // back only when there was a position to restore.
                    val selectionEnd = editText.selectionEnd
                    // A field that masks its text is unmasked by clearing the transformation; any
                    // other state, including a different transformation, is switched to masking.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    delegate.refreshState()
                }
            }
        }
    }

}
