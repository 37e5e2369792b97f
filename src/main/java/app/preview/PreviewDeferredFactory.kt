/*
 * Builds a new dialog for the preview fragment on each invoke. Index 0 yields a PreviewMediaDialog
 * wired to a PreviewMediaListener, and every other index yields a NativeAdDialog.
 */
package app.preview

import norririx.vn.melbenex.presentation.screen.preview_media.PreviewMediaFragment
import app.promo.NativeAdDialog
import app.promo.PreviewMediaDialog
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class PreviewDeferredFactory(
    val fragment: PreviewMediaFragment,
    val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                PreviewMediaDialog(fragment.getSafeContext(), PreviewMediaListener(fragment))
            }
            else -> {
                NativeAdDialog(fragment.getSafeContext())
            }
        }
    }
}
