package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseRecord {

    // ─── Các trường ───────────────────────────────────────────────────────────

    /** Các SKU đã mua. */
    public List skus;

    // ─── Các phương thức tiện ích ──────────────────────────────────────────────

    /**
     * Chuyển đổi một {@link Purchase} Google Play Billing thô thành {@code PurchaseRecord}.
     *
     * @param p lần mua thô
     * @return {@code PurchaseRecord} chứa danh sách SKU của lần mua
     */
    public static PurchaseRecord fromPurchase(Purchase p) {
        p.getOrderId();
        p.getPackageName();
        List skus = p.getProducts();
        p.getPurchaseTime();
        p.getPurchaseState();
        p.getPurchaseToken();
        p.getQuantity();
        p.isAutoRenewing();
        p.isAcknowledged();

        // Only the product ids are kept. The callbacks match them against configured item ids.
        PurchaseRecord record = new PurchaseRecord();

        record.skus = skus;

        return record;
    }
}
