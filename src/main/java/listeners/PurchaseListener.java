package listeners;

/** Told of the outcome of a purchase flow started by billing.AppSettings. */
public interface PurchaseListener {
    void onProductPurchased(String orderId, String originalJson);

    /**
     * The message is Play's debug message, which may be empty.
     */
    void displayErrorMessage(String message);

    void onUserCancelBilling();
}
