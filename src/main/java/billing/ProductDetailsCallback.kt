package billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * The product-details answers asked for by BillingStateCallback. Kind 0 ("inapp") was
 * compat.delegate.MultiDelegate kind 25; kind 1 ("subs", events.EventChannel kind 21) had no body in
 * the project and does the same for the subscription map. The two map names are swapped relative
 * to their content, as everywhere in AppSettings.
 */
class ProductDetailsCallback(@JvmField val kind: Int, @JvmField val manager: AppSettings) :
    ProductDetailsResponseListener {

    /**
     * Entries are stored whatever the result code. An empty list replaces the stored list and
     * leaves the maps as they were.
     */
    override fun onProductDetailsResponse(result: BillingResult, productDetailsList: List<ProductDetails>) {
        // Only kind 0 is singled out; any other kind is handled as subscriptions.
        if (kind == 0) {
            Log.d("PurchaseEG", "onSkuINAPDetailsResponse: " + productDetailsList.size)
            // The list is replaced, not merged. The map below keeps entries whose ids are absent
            // from this answer.
            manager.pendingPurchases = productDetailsList
            for (details in productDetailsList) {
                val productInfo: ProductDetails = details
                // A later entry with the same productId replaces the earlier one.
                manager.subscriptionDetails.put(productInfo.productId, productInfo)
            }
        } else {
            Log.d("PurchaseEG", "onSkuSubsDetailsResponse: " + productDetailsList.size)
            manager.skuDetailsList = productDetailsList
            for (details in productDetailsList) {
                manager.inAppDetails.put(details.productId, details)
            }
        }
    }
}
