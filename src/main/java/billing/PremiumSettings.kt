package billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The remote premium settings; with none stored the paywall does not stand before recovery.
 */
@Keep
data class PremiumSettings(
    @SerializedName("enable") val enable: Boolean = false
) {
    /**
     * False when the stored JSON has no "enable" field.
     */
    fun isEnabled() = enable
}
