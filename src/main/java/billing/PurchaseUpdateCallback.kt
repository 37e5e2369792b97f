package billing

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The billing client's PurchasesUpdatedListener (AppSettings.inAppCallback; events.EventChannel
 * kind 20 had no body in the project). A completed purchase of a configured product is recorded
 * as PurchaseQueryCallback records owned ones, sets the purchased flag and is acknowledged; the
 * purchase listener hears of it, of a cancel or of an error.
 */
class PurchaseUpdateCallback(@JvmField val manager: AppSettings) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        Log.d("PurchaseEG", "onPurchasesUpdated code: " + result.responseCode)
        // OK with a null purchase list falls through to the error branch.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) handlePurchase(purchase)
        } else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // With no listener set, the outcome is dropped.
            manager.purchaseListener?.onUserCancelBilling()
        } else {
            manager.purchaseListener?.displayErrorMessage(result.debugMessage)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // A pending purchase is not paid yet; Play reports it again when it completes.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // The configured products are matched by id (type 1 one-time, any other a subscription).
        val configured = manager.pendingSkus.orEmpty().filter { it.itemId in purchase.products }
        // A purchase that matches products of both types counts as a subscription.
        val subs = configured.any { it.type != 1 }
        val inApp = configured.any { it.type == 1 }
        if (!subs && !inApp) return
        val list = if (subs) manager.subscribedList else manager.purchasedList
        // Any earlier record sharing a product id is replaced, so a purchase reported twice leaves
        // one record.
        list.removeAll { record -> record.skus.any { it in purchase.products } }
        list.add(PurchaseRecord.fromPurchase(purchase))
        manager.dataChanged = true
        manager.purchaseListener?.onProductPurchased(purchase.orderId, purchase.originalJson)
        // A purchase already acknowledged skips the call. The acknowledge result is only logged.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            manager.flowLauncher.acknowledgePurchase(params) {
                Log.d("PurchaseEG", "onAcknowledgePurchaseResponse: " + it.responseCode)
            }
        }
    }
}
