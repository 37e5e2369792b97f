package billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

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
        p.a();
        JSONObject json = p.c;
        json.optString("packageName");
        ArrayList skus = p.b();
        json.optLong("purchaseTime");
        json.optInt("purchaseState", 1);
        p.c();
        json.optInt("quantity", 1);
        json.optBoolean("autoRenewing");
        json.optBoolean("acknowledged", true);

        PurchaseRecord record = new PurchaseRecord();

        record.skus = skus;

        return record;
    }
}
