/*
 * Handles three click actions on the preview screen, chosen by the constructor's action code. Code
 * 0 clears requests, code 1 shows the delete dialog, and any other value shares the current item
 * through a system chooser.
 */
package app.preview

import android.content.Intent
import android.view.View
import norririx.vn.melbenex.presentation.screen.preview_media.PreviewMediaFragment
import app.promo.PreviewMediaDialog

class PreviewClickListener(
    val fragment: PreviewMediaFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.clearRequests()
            }
            1 -> {
                (fragment.deleteDialog.value as PreviewMediaDialog).show()
            }
            else -> {
                val fileType = (fragment.viewModel.value.state.value as PreviewState).item?.type
                val index = if (fileType == null) -1 else FileTypeSwitchMap.map[fileType.ordinal]
                // The mime type follows the same switch map as the bind step; a null or unmapped
                // type yields an empty string.
                val mime = when (index) {
                    1 -> "image/*"
                    2 -> "video/*"
                    3 -> "*/*"
                    else -> ""
                }
                // If the current item has no uri, the click does nothing.
                val path = (fragment.viewModel.value.state.value as PreviewState).item?.uri ?: return
                val ctx = fragment.getSafeContext()
                val intent = Intent().apply {
                    // Inside apply, action and type resolve to the Intent's properties, not to
                    // this listener's action field.
                    action = "android.intent.action.SEND"
                    type = mime
                    putExtra("android.intent.extra.STREAM", path)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                ctx.startActivity(Intent.createChooser(intent, "Share via"))
            }
        }
    }
}
