/*
 * Handles the delete-confirmation buttons: action 0 only dismisses, and any other action deletes
 * the file of the item in the fragment's view-model state, then dismisses.
 */
package app.promo

import android.view.View
import android.widget.Toast
import java.io.File
import norririx.vn.melbenex.R

class PreviewDeleteClickListener(private val dialog: PreviewMediaDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                val fragment = dialog.listener.fragment
                val path = fragment.viewModel.value.state.value.item?.path
                // With no item or no path there is no file, so the else branch still runs
                // onFileDeleted and shows the ad dialog; only a delete that returns false shows
                // the toast.
                val file = if (path != null) File(path) else null
                if (file != null && !file.delete()) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.delete_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    fragment.onFileDeleted()
                    fragment.nativeAdDialog.show()
                }
                dialog.dismiss()
            }
        }
    }

}
