package norririx.vn.melbenex.presentation.sub.model

import androidx.annotation.Keep
import f6.b_2

@Keep
data class PremiumConfig(
    @b_2("product_id") val id: String,
    @b_2("trial_id") val trialId: String,
    @b_2("type") val type: String?
) {
    val isSubscription: Boolean
        get() {
            // Case-insensitive match; a null type counts as not a subscription.
            return type?.equals("subscription", true) ?: false
        }
}
