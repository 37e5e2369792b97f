/*
 * Gson-parsed product entry; isSubscription is true only when type matches subscription ignoring
 * case, and false when type is null.
 */
package norririx.vn.melbenex.presentation.sub.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PremiumConfig(
    @SerializedName("product_id") val id: String,
    @SerializedName("trial_id") val trialId: String,
    @SerializedName("type") val type: String?
) {
    val isSubscription: Boolean
        get() {
            return type?.equals("subscription", true) ?: false
        }
}
