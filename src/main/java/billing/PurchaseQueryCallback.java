/*
 * Handles the answer to one query of owned Play purchases: kind 0 covers one-time products, and
 * any other kind covers subscriptions. The results go into the shared AppSettings. Each owned
 * purchase is checked against every configured PurchaseItem of the matching type. Each match
 * replaces or adds a PurchaseRecord in purchasedList or subscribedList and sets dataChanged. Each
 * branch sets its own verified flag whatever the response code. The query that answers second sees
 * the other flag already set; if enabled is true, it tells activeDialog it has finished and
 * removes the pending refreshRunnable.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryCallback implements PurchasesResponseListener {

    /**
     * Picks the branch: 0 for one-time products, any other value for subscriptions.
     */
    public final int kind;
    /**
     * Cast to AppSettings without a check when the response arrives, so any other type throws
     * ClassCastException there.
     */
    public final Object target;
    /**
     * When false, results are still recorded and the verified flag is still set, but activeDialog
     * is not notified and refreshRunnable stays posted.
     */
    public final boolean enabled;

    public PurchaseQueryCallback(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * The size of purchases is logged before the response code is checked, so the list must be
     * non-null even when the query failed.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        final int kind = this.kind;
        final boolean enabled = this.enabled;
        final AppSettings rawTarget = (AppSettings) this.target;

        switch (kind) {
            case 0:
                Log.d("PurchaseEG", "verifyPurchased INAPP  code:" + billingResult.getResponseCode() + " ===   size:" + purchases.size());
                if (billingResult.getResponseCode() == 0) {
                    // Nested match: a purchase whose product list holds two configured ids, say a
                    // and b, first adds a record for a. The match on b then finds that record,
                    // whose skus also contain b, and swaps it for a fresh one, so the purchase
                    // ends up as one entry.
                    for (Object purchaseObj : purchases) {
                        Purchase purchase = (Purchase) purchaseObj;
                        for (Object skuObj : rawTarget.pendingSkus) {
                            PurchaseItem skuRecord = (PurchaseItem) skuObj;
                            // Type 1 marks a one-time product; the subscription branch takes every
                            // other type.
                            if (skuRecord.getType() == 1 && purchase.getProducts().contains(skuRecord.getItemId())) {
                                Log.i("PurchaseEG", "verifyPurchased INAPP: Order Id: " + purchase.getOrderId());
                                PurchaseRecord pr = PurchaseRecord.fromPurchase(purchase);
                                // Update your purchasedList
                                ArrayList list = rawTarget.purchasedList;
                                // Replace-or-append keyed on the product id stops a repeated query
                                // from adding a second record for the same id. The break right
                                // after remove ends the loop before the iterator is used on the
                                // changed list.
                                Iterator it = list.iterator();
                                boolean found = false;
                                while (it.hasNext()) {
                                    PurchaseRecord existing = (PurchaseRecord) it.next();
                                    if (existing.skus.contains(skuRecord.getItemId())) {
                                        list.remove(existing);
                                        list.add(pr);
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    list.add(pr);
                                }
                                // Set on any match and never cleared here; AppSettings.isPurchased
                                // returns it.
                                rawTarget.dataChanged = true;
                            }
                        }
                    }
                    // Set before the other flag is read, so whichever query answers later sees
                    // both flags true.
                    rawTarget.inAppVerified = true;
                    if (rawTarget.subsVerified) {
                        // Only the later of the two answers reaches onFinished; the earlier one
                        // finds the other flag still false.
                        if (rawTarget.activeDialog != null && enabled) {
                            rawTarget.activeDialog.onFinished();
                            if (rawTarget.handler != null && rawTarget.refreshRunnable != null) {
                                // Drops any pending post of refreshRunnable once both queries have
                                // answered and the dialog was told.
                                rawTarget.handler.removeCallbacks(rawTarget.refreshRunnable);
                            }
                        }
                    }
                } else {
                    // A failed query still counts as verified, so one failure does not leave the
                    // pair waiting forever.
                    rawTarget.inAppVerified = true;
                    if (rawTarget.subsVerified && rawTarget.activeDialog != null && enabled) {
                        rawTarget.activeDialog.onFinished();
                        if (rawTarget.handler != null && rawTarget.refreshRunnable != null) {
                            rawTarget.handler.removeCallbacks(rawTarget.refreshRunnable);
                        }
                    }
                }
                break;

            default:
                Log.d("PurchaseEG", "verifyPurchased SUBS  code:" + billingResult.getResponseCode() + " ===   size:" + purchases.size());
                if (billingResult.getResponseCode() == 0) {
                    for (Object purchaseObj : purchases) {
                        Purchase purchase = (Purchase) purchaseObj;
                        for (Object skuObj : rawTarget.pendingSkus) {
                            PurchaseItem skuRecord = (PurchaseItem) skuObj;
                            // Any type other than 1 is treated as a subscription here.
                            if (skuRecord.getType() != 1 && purchase.getProducts().contains(skuRecord.getItemId())) {
                                PurchaseRecord pr = PurchaseRecord.fromPurchase(purchase);
                                // Update your subscribedList
                                ArrayList list = rawTarget.subscribedList;
                                Iterator it = list.iterator();
                                boolean found = false;
                                while (it.hasNext()) {
                                    PurchaseRecord existing = (PurchaseRecord) it.next();
                                    if (existing.skus.contains(skuRecord.getItemId())) {
                                        list.remove(existing);
                                        list.add(pr);
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    list.add(pr);
                                }
                                Log.d("PurchaseEG", "verifyPurchased SUBS: true");
                                // The same flag as the one-time branch, so an owned product of
                                // either kind makes isPurchased true.
                                rawTarget.dataChanged = true;
                            }
                        }
                    }
                    rawTarget.subsVerified = true;
                    if (rawTarget.inAppVerified) {
                        if (rawTarget.activeDialog != null && enabled) {
                            rawTarget.activeDialog.onFinished();
                            if (rawTarget.handler != null && rawTarget.refreshRunnable != null) {
                                rawTarget.handler.removeCallbacks(rawTarget.refreshRunnable);
                            }
                        }
                    }
                } else {
                    // As in the one-time branch, a failure still sets the flag so the pair can
                    // complete.
                    rawTarget.subsVerified = true;
                    if (rawTarget.inAppVerified) {
                        if (rawTarget.activeDialog != null && enabled) {
                            rawTarget.activeDialog.onFinished();
                            if (rawTarget.handler != null && rawTarget.refreshRunnable != null) {
                                rawTarget.handler.removeCallbacks(rawTarget.refreshRunnable);
                            }
                        }
                    }
                }
                break;
        }
    }
}
