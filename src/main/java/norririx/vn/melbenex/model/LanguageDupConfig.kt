/*
 * Holds a deserialized config with an on/off switch, an animation switch and a layout name. It
 * resolves that name through NativeLayoutType into a layout resource and a small-or-large flag.
 */
package norririx.vn.melbenex.model

import androidx.annotation.Keep
import unnamed.NativeLayoutType
import unnamed.SerializedName

@Keep
data class LanguageDupConfig(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("animation") val enableAnimation: Boolean,
    @SerializedName("type_layout") val layoutType: String
) {
    fun enableConfig(): Boolean = enable

    fun shouldShowAnimation(): Boolean = enableAnimation

    val nativeLayoutRes: Int
        get() = nativeLayoutType.layoutRes

    /**
     * Negates isLargeMode of whichever type the name resolves to.
     */
    val isSmallNativeLayout: Boolean
        get() = !nativeLayoutType.isLargeMode

    // Unknown layout names fall back to NO_MEDIA_CTA_TOP
    private val nativeLayoutType: NativeLayoutType
        get() = NativeLayoutType.fromString(layoutType) ?: NativeLayoutType.NO_MEDIA_CTA_TOP

    companion object
}
