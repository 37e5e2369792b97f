package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import listeners.PurchaseListener;

import util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Shared billing state: the loaded product details, the owned purchases matched to configured
 * items, and the flags the purchase callbacks use to tell when both queries have answered.
 */
public final class AppSettings {

    public static AppSettings instance = null;
    public boolean inAppVerified = false;
    public boolean subsVerified = false;
    public boolean dataChanged = false;

    /**
     * Each list holds one record per configured sku. The purchase callbacks replace an existing
     * record for that sku rather than adding a second one.
     */
    public final ArrayList<PurchaseRecord> subscribedList = new ArrayList<>();
    public final ArrayList<PurchaseRecord> purchasedList = new ArrayList<>();

    public List                     pendingPurchases;
    /**
     * The configured products with the offer (trial) id to buy them with; read by the paywall, and
     * by the purchase callbacks, which match Play's purchases to them by id.
     */
    public List<PurchaseItem>       pendingSkus;
    public ArrayList<QueryProductDetailsParams.Product> subscriptions;
    public ArrayList<QueryProductDetailsParams.Product> inAppPurchases;
    public int                      purchaseState;
    public String                   selectedSku = "";
    public PurchaseListener         purchaseListener;
    public BillingListener          activeDialog;

    public BillingClient flowLauncher;
    public boolean                              purchaseFlowActive;
    /** Set once the owned purchases have been queried (first onBillingSetupFinished). */
    public boolean purchasesQueried;
    /** True while the billing client is connected (setup finished with code 0). */
    public boolean isSetupFinished;

    public final PurchaseUpdateCallback inAppCallback = new PurchaseUpdateCallback(this);

    public final BillingStateCallback subsCallback = new BillingStateCallback(this);

    public Boolean flag = Boolean.FALSE;
    public Handler handler;
    public Runnable refreshRunnable;
    public final HashMap subscriptionDetails = new HashMap();

    public final HashMap inAppDetails = new HashMap();
    public List skuDetailsList;

    /**
     * Creates the instance on the first call. Every later call returns that same object.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /** The purchased flag: true only after Play reported an owned product that is configured here. */
    public boolean isPurchased() {
        return dataChanged;
    }


    /**
     * Trả về giá đã ĐỊNH DẠNG.
     * Trả về chuỗi rỗng nếu không có thông tin chi tiết.
     */
    public String getPrice(int type, String sku) {
        // Type 1 looks the sku up in subscriptionDetails and reads its one-time offer. Any other
        // type uses inAppDetails and its subscription offers.
        ProductDetails detail = type == 1
                ? (ProductDetails)this.subscriptionDetails.get(sku)
                : (ProductDetails)this.inAppDetails.get(sku);
        if (detail == null) {
            return "";
        } else {

            if (type == 1) {
                return detail.getOneTimePurchaseOfferDetails().getFormattedPrice();
            } else {

                List offers = detail.getSubscriptionOfferDetails();
                // Uses the last subscription offer. The phase comes from ListUtils.pick with 1,
                // the same pick getPeriod and getPriceAmount make, so price, period and amount
                // describe one phase.
                ProductDetails.PricingPhase s = (ProductDetails.PricingPhase) ListUtils.pick(((ProductDetails.SubscriptionOfferDetails) offers.get(offers.size() - 1)).getPricingPhases().getPricingPhaseList(), 1);
                String fp = s.getFormattedPrice();
                return fp;
            }
        }
    }

    /**
     * Trả về chu kỳ đăng ký.
     * Trả về chuỗi rỗng nếu không có thông tin chi tiết.
     */
    public String getPeriod(int type, String sku) {
        // Type 2 reads inAppDetails and every other type reads subscriptionDetails. For types 1
        // and 2 this is the same map getPrice chooses.
        ProductDetails detail = type == 2
                ? (ProductDetails)this.inAppDetails.get(sku)
                : (ProductDetails)this.subscriptionDetails.get(sku);
        if (detail == null) {
            return "";
        }
        List offers = detail.getSubscriptionOfferDetails();
        // The billing period (ISO 8601, e.g. P1W) of the phase getPrice and getPriceAmount read.
        ProductDetails.PricingPhase s = (ProductDetails.PricingPhase) ListUtils.pick(((ProductDetails.SubscriptionOfferDetails) offers.get(offers.size() - 1)).getPricingPhases().getPricingPhaseList(), 1);
        return s.getBillingPeriod();
    }

    /**
     * Trả về giá đã định dạng của pha giá đầu tiên trong ưu đãi cuối cùng.
     * Trả về chuỗi rỗng nếu không có thông tin chi tiết.
     */
    public String getFormattedPrice(String sku) {
        // Reads the first phase of the last offer, not the phase getPrice picks. Any exception is
        // printed and gives "".
        try {
            ProductDetails detail = (ProductDetails) this.inAppDetails.get(sku);
            if (detail == null) {
                return "";
            }
            List offers = detail.getSubscriptionOfferDetails();
            // A product with no subscription offers gives "".
            if (offers != null) {
                return ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) offers.get(offers.size() - 1)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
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
        // Returns micros, not currency units. A price of 1.99 comes back as 1990000.0.
        ProductDetails detail = type == 1
                ? (ProductDetails)this.subscriptionDetails.get(sku)
                : (ProductDetails)this.inAppDetails.get(sku);
        if (detail == null) {
            return 0.0;
        } else {
            if (type == 1) {
                return detail.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            } else {

                List offers = detail.getSubscriptionOfferDetails();
                ProductDetails.PricingPhase s = (ProductDetails.PricingPhase) ListUtils.pick(((ProductDetails.SubscriptionOfferDetails) offers.get(offers.size() - 1)).getPricingPhases().getPricingPhaseList(), 1);
                return s.getPriceAmountMicros();
            }
        }
    }

    /**
     * Trả về giai đoạn dùng thử MIỄN PHÍ (pha có giá bằng 0).
     * Trả về chuỗi rỗng nếu không tìm thấy giai đoạn dùng thử miễn phí.
     */
    public String getTrialPeriod(String sku) {
        try {
            ProductDetails detail = (ProductDetails) this.inAppDetails.get(sku);
            if (detail == null) {
                return "";
            } else {
                if (detail.getSubscriptionOfferDetails() != null) {
                    // trial_free phase has priceAmountMicros == 0
                    Iterator offerIterator = detail.getSubscriptionOfferDetails().iterator();

                    // Offers and phases are scanned in list order, and the first match wins.
                    while(offerIterator.hasNext()) {
                        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails)offerIterator.next();
                        Iterator phaseIterator = offer.getPricingPhases().getPricingPhaseList().iterator();

                        while(phaseIterator.hasNext()) {
                            ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase)phaseIterator.next();
                            // Both conditions are needed. A zero-priced phase that runs for more
                            // than one billing cycle is not counted as the trial.
                            if (phase.getPriceAmountMicros() == 0L && phase.getBillingCycleCount() == 1) {
                                return phase.getBillingPeriod();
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

    public void startPurchase(final Activity activity, String sku) {
        // Nothing happens, not even the debug dialog, until pendingPurchases has been set.
        if (this.pendingPurchases == null) return;


        final ProductDetails billingResult = (ProductDetails)this.subscriptionDetails.get(sku);

        // In debug mode the dialog opens even when no details are loaded for the sku. The dialog
        // then leaves its layout text and buttons untouched.
        if (config.EnvironmentConfig.debugMode) {
            final PurchaseListener callback = this.purchaseListener;
            SubscriptionDialog dialog = new SubscriptionDialog(activity, 0);
            dialog.edgeToEdgeEnabled = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{com.google.android.material.R.attr.enableEdgeToEdge}).getBoolean(0, false);
            dialog.product = billingResult;
            // Mode 1 makes the dialog show the product's one-time offer price.
            dialog.mode = 1;
            dialog.purchaseListener = callback;
            dialog.show();
        } else {
            if (billingResult == null) return;

            Log.d("PurchaseEG", "purchase: " + billingResult);
            // These are set before launchBillingFlow, so they already hold this sku when Play
            // reports the result.
            this.selectedSku = sku;
            this.purchaseState = 1;

            BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder();
            productParams.setProductDetails(billingResult);
            Object[] productArray = {productParams.build()};
            List productList = java.util.Arrays.asList(productArray);
            BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
            // Each flow buys exactly one product.
            flowBuilder.setProductDetailsParamsList(new ArrayList<>(productList));
            BillingFlowParams flowParams = flowBuilder.build();

            int responseCode = this.flowLauncher.launchBillingFlow(activity, flowParams).getResponseCode();
        }
    }
}
