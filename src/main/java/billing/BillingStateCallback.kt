/*
 * Once the billing client connects, this listener starts the owned-purchase queries and the
 * product-details queries, whose answers go to PurchaseQueryCallback and ProductDetailsCallback,
 * which both write into the same AppSettings. The purchasesQueried flag in AppSettings makes the
 * owned-purchase queries run on the first setup callback only. isSetupFinished is set after a
 * successful setup and cleared when the service disconnects.
 */
package billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The billing client's state listener (AppSettings.subsCallback), moved out of
 * compat.delegate.MultiDelegate (kind 26): on setup it queries the owned purchases and the
 * details of the configured products.
 */
class BillingStateCallback(@JvmField val manager: AppSettings) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        Log.d("PurchaseEG", "onBillingSetupFinished:  " + result.responseCode)
        // purchasesQueried is set below whatever the response code is, so a reconnect after a
        // failed first setup does not query owned purchases again.
        if (!manager.purchasesQueried) {
            Log.d("PurchaseEG", "isPurchased : " + manager.subscriptions.size)
            if (manager.inAppPurchases != null) {
                val connection: BillingClient = manager.flowLauncher
                val builder = QueryPurchasesParams.newBuilder()
                builder.setProductType("inapp")
                // Kind 0 goes with the "inapp" query and kind 1 with the "subs" query.
                connection.queryPurchasesAsync(builder.build(), PurchaseQueryCallback(0, manager, true))
            }
            if (manager.subscriptions != null) {
                val connection: BillingClient = manager.flowLauncher
                val builder = QueryPurchasesParams.newBuilder()
                builder.setProductType("subs")
                connection.queryPurchasesAsync(builder.build(), PurchaseQueryCallback(1, manager, true))
            }
        }
        manager.purchasesQueried = true
        val responseCode: Int = result.responseCode
        // Code 0 is BillingResponseCode.OK; only then is setup marked finished and product details
        // asked for. Codes 2 and 6 (SERVICE_UNAVAILABLE, ERROR) are logged, and any other code
        // passes silently.
        if (responseCode == 0) {
            manager.isSetupFinished = true
            if (manager.inAppPurchases.size > 0) {
                val productList = QueryProductDetailsParams.newBuilder()
                productList.setProductList(manager.inAppPurchases)
                val params = productList.build()
                manager.flowLauncher.queryProductDetailsAsync(params, ProductDetailsCallback(0, manager))
            }
            if (manager.subscriptions.size > 0) {
                val productList = QueryProductDetailsParams.newBuilder()
                productList.setProductList(manager.subscriptions)
                val params = productList.build()
                // The loop only logs the configured items whose type is not 1, i.e. the
                // subscriptions; it changes no state.
                val iterator = manager.pendingSkus.orEmpty().filter { it.type != 1 }.iterator()
                while (iterator.hasNext()) {
                    Log.d("PurchaseEG", "onBillingSetupFinished: " + iterator.next().itemId)
                }
                manager.flowLauncher.queryProductDetailsAsync(params, ProductDetailsCallback(1, manager))
            } else {
                Log.d("PurchaseEG", "onBillingSetupFinished: listSubscriptionId empty")
            }
        } else if (responseCode == 2 || responseCode == 6) {
            Log.e("PurchaseEG", "onBillingSetupFinished:ERROR ")
        }
    }

    /**
     * With isSetupFinished false, billing counts as unusable until onBillingSetupFinished reports
     * OK again.
     */
    override fun onBillingServiceDisconnected() {
        manager.isSetupFinished = false
    }
}
