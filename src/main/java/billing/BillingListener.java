package billing;

/**
 * Told once the owned purchases have been checked, or when the wait for billing setup times out
 * (AppSettings.activeDialog; SplashInitCoroutine's billingListener).
 */
public interface BillingListener {
    /**
     * Callers continue here whether the check finished or timed out.
     */
    void onFinished();
}
