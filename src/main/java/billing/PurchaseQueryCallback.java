package billing;

import E2.h_2;
import E2.p_2;
import E2.q_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryCallback implements p_2, OnSuccessListener {

    public final int kind;
    public final Object target;
    public final boolean enabled;

    public PurchaseQueryCallback(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void a(h_2 billingResult, List purchases) {
        final int kind = this.kind;
        final boolean enabled = this.enabled;
        final AppSettings rawTarget = (AppSettings) this.target;

        switch (kind) {
            case 0:
                Log.d("PurchaseEG", "verifyPurchased INAPP  code:" + billingResult.a + " ===   size:" + purchases.size());
                if (billingResult.a == 0) {
                    for (Object purchaseObj : purchases) {
                        Purchase purchase = (Purchase) purchaseObj;
                        for (Object skuObj : rawTarget.inAppPurchases) {
                            q_2 skuRecord = (q_2) skuObj;
                            if (purchase.b().contains(skuRecord.a)) {
                                Log.i("PurchaseEG", "verifyPurchased INAPP: Order Id: " + purchase.a());
                                PurchaseRecord pr = PurchaseRecord.fromPurchase(purchase);
                                // Update your purchasedList
                                ArrayList list = rawTarget.purchasedList;
                                Iterator it = list.iterator();
                                boolean found = false;
                                while (it.hasNext()) {
                                    PurchaseRecord existing = (PurchaseRecord) it.next();
                                    if (existing.skus.contains(skuRecord.a)) {
                                        list.remove(existing);
                                        list.add(pr);
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    list.add(pr);
                                }
                                rawTarget.dataChanged = true;
                            }
                        }
                    }
                    rawTarget.inAppVerified = true;
                    if (rawTarget.subsVerified) {
                        if (rawTarget.activeDialog != null && enabled) {
                            rawTarget.activeDialog.stop();
                            if (rawTarget.handler != null && rawTarget.refreshRunnable != null) {
                                rawTarget.handler.removeCallbacks(rawTarget.refreshRunnable);
                            }
                        }
                    }
                } else {
                    rawTarget.inAppVerified = true;
                    if (rawTarget.subsVerified) {
                        rawTarget.activeDialog.stop();
                        if (rawTarget.handler != null && rawTarget.refreshRunnable != null) {
                            rawTarget.handler.removeCallbacks(rawTarget.refreshRunnable);
                        }
                    }
                }
                break;

            default:
                Log.d("PurchaseEG", "verifyPurchased SUBS  code:" + billingResult.a + " ===   size:" + purchases.size());
                if (billingResult.a == 0) {
                    for (Object purchaseObj : purchases) {
                        Purchase purchase = (Purchase) purchaseObj;
                        for (Object skuObj : rawTarget.subscriptions) {
                            q_2 skuRecord = (q_2) skuObj;
                            if (purchase.b().contains(skuRecord.a)) {
                                PurchaseRecord pr = PurchaseRecord.fromPurchase(purchase);
                                // Update your subscribedList
                                ArrayList list = rawTarget.subscribedList;
                                Iterator it = list.iterator();
                                boolean found = false;
                                while (it.hasNext()) {
                                    PurchaseRecord existing = (PurchaseRecord) it.next();
                                    if (existing.skus.contains(skuRecord.a)) {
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
                                rawTarget.dataChanged = true;
                            }
                        }
                    }
                    rawTarget.subsVerified = true;
                    if (rawTarget.inAppVerified) {
                        if (rawTarget.activeDialog != null && enabled) {
                            rawTarget.activeDialog.stop();
                            if (rawTarget.handler != null && rawTarget.refreshRunnable != null) {
                                rawTarget.handler.removeCallbacks(rawTarget.refreshRunnable);
                            }
                        }
                    }
                } else {
                    rawTarget.subsVerified = true;
                    if (rawTarget.inAppVerified) {
                        if (rawTarget.activeDialog != null && enabled) {
                            rawTarget.activeDialog.stop();
                            if (rawTarget.handler != null && rawTarget.refreshRunnable != null) {
                                rawTarget.handler.removeCallbacks(rawTarget.refreshRunnable);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        Context context = (Context) this.target;
        Void voidObj = (Void) o;
        SharedPreferences.Editor editor = prefs.AppPreferences.getPreferences(context).edit();
        editor.putBoolean("proxy_retention", this.enabled);
        editor.apply();
    }
}
