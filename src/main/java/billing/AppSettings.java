package billing;

import E2.l_2;
import E2.m_2;
import E2.n_2;

import T4.J_2;
import T4.r_2;

import android.os.Handler;
import android.util.Log;

import norririx.vn.melbenex.presentation.sub.SubscriptionActivity;

import compat.delegate.MultiDelegate;

import events.EventChannel;

import listeners.PurchaseListener;

import tasks.RefreshTask;

import ui.LoadingIndicator;

import util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AppSettings {

    public static AppSettings instance = null;
    public boolean inAppVerified = false;
    public boolean subsVerified = false;
    public boolean dataChanged = false;

    public final ArrayList<PurchaseRecord> subscribedList = new ArrayList<>();
    public final ArrayList<PurchaseRecord> purchasedList = new ArrayList<>();

    public List                     pendingPurchases;
    public List                     pendingSkus;
    public ArrayList                subscriptions;
    public ArrayList                inAppPurchases;
    public int                      purchaseState;
    public String                   selectedSku = "";
    public PurchaseListener         purchaseListener;
    public LoadingIndicator         activeDialog;

    public E2.b_2        flowLauncher;
    public boolean                              purchaseFlowActive;

    public final EventChannel inAppCallback = new EventChannel(this, 20);

    public final MultiDelegate subsCallback = new MultiDelegate(this, 26);

    public Boolean flag = Boolean.FALSE;
    public Handler handler;
    public RefreshTask refreshRunnable;
    public final HashMap subscriptionDetails = new HashMap();

    public final HashMap inAppDetails = new HashMap();
    public List skuDetailsList;

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }


    /**
     * Trả về giá đã ĐỊNH DẠNG.
     * Trả về chuỗi rỗng nếu không có thông tin chi tiết.
     */
    public String getPrice(int type, String sku) {
        n_2 detail = type == 1
                ? (n_2)this.subscriptionDetails.get(sku)
                : (n_2)this.inAppDetails.get(sku);
        if (detail == null) {
            return "";
        } else {

            if (type == 1) {
                return detail.a().c;
            } else {

                List offers = detail.j;
                l_2 s = (l_2) ListUtils.pick(((m_2) offers.get(offers.size() - 1)).c.b, 1);
                String fp = s.c;
                return fp;
            }
        }
    }

    /**
     * Trả về chu kỳ đăng ký.
     * Trả về chuỗi rỗng nếu không có thông tin chi tiết.
     */
    public String getPeriod(int type, String sku) {
        n_2 detail = type == 2
                ? (n_2)this.inAppDetails.get(sku)
                : (n_2)this.subscriptionDetails.get(sku);
        return detail == null ? "" : detail.f;
    }

    /**
     * Trả về giá đã định dạng của pha giá đầu tiên trong ưu đãi cuối cùng.
     * Trả về chuỗi rỗng nếu không có thông tin chi tiết.
     */
    public String getFormattedPrice(String sku) {
        try {
            n_2 detail = (n_2) this.inAppDetails.get(sku);
            if (detail == null) {
                return "";
            }
            List offers = detail.j;
            if (offers != null) {
                return ((l_2) ((m_2) offers.get(offers.size() - 1)).c.b.get(0)).d;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Trả về số tiền của giá.
     * Trả về 0.0 nếu không có thông tin chi tiết.
     */
    public double getPriceAmount(int type, String sku) {
        n_2 detail = type == 1
                ? (n_2)this.subscriptionDetails.get(sku)
                : (n_2)this.inAppDetails.get(sku);
        if (detail == null) {
            return 0.0;
        } else {
            if (type == 1) {
                return detail.a().b;
            } else {

                List offers = detail.j;
                l_2 s = (l_2) ListUtils.pick(((m_2) offers.get(offers.size() - 1)).c.b, 1);
                return s.b;
            }
        }
    }

    /**
     * Trả về giai đoạn dùng thử MIỄN PHÍ (pha có giá bằng 0).
     * Trả về chuỗi rỗng nếu không tìm thấy giai đoạn dùng thử miễn phí.
     */
    public String getTrialPeriod(String sku) {
        try {
            n_2 detail = (n_2) this.inAppDetails.get(sku);
            if (detail == null) {
                return "";
            } else {
                if (detail.j != null) {
                    // trial_free phase has priceAmountMicros == 0
                    Iterator offerIterator = detail.j.iterator();

                    while(offerIterator.hasNext()) {
                        m_2 offer = (m_2)offerIterator.next();
                        Iterator phaseIterator = offer.c.b.iterator();

                        while(phaseIterator.hasNext()) {
                            l_2 phase = (l_2)phaseIterator.next();
                            if (phase.b == 0L && phase.e == 1) {
                                return phase.d;
                            }
                        }
                    }
                }
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void startPurchase(final SubscriptionActivity activity, String sku) {
        if (this.pendingPurchases == null) return;


        final n_2 billingResult = (n_2)this.subscriptionDetails.get(sku);

        if (config.EnvironmentConfig.debugMode) {
            final PurchaseListener callback = this.purchaseListener;
            SubscriptionDialog dialog = new SubscriptionDialog(activity, 0);
            dialog.p = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969121}).getBoolean(0, false);
            dialog.product = billingResult;
            dialog.mode = 1;
            dialog.purchaseListener = callback;
            dialog.show();
        } else {
            if (billingResult == null) return;

            Log.d("PurchaseEG", "purchase: " + billingResult);
            this.selectedSku = sku;
            this.purchaseState = 1;

            Y0.e_2 productParams = new Y0.e_2();
            productParams.c = billingResult;
            if (billingResult.a() != null) {
                String offerToken = billingResult.a().d;
                if (offerToken != null) {
                    productParams.d = offerToken;
                }
            }
            Object[] productArray = {productParams.x()};
            T4.n_2 baseList = r_2.c;
            G3.a_2.a(1, productArray);
            J_2 productList = r_2.h(1, productArray);
            E2.c_2 flowBuilder = new E2.c_2();
            E2.e_2 updateParams = new E2.e_2();
            updateParams.c = true;
            flowBuilder.f = updateParams;
            flowBuilder.d = new ArrayList<>(productList);
            E2.f_2 flowParams = flowBuilder.b();

            int responseCode = this.flowLauncher.b(activity, flowParams).a;
        }
    }
}
