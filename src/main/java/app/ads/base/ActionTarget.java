package app.ads.base;

import com.google.android.gms.ads.AdError;

/**
 * The error an ad load or show failed with, as the app's listeners receive it.
 */
public final class ActionTarget {
    public final AdError error;

    public ActionTarget(AdError error) {
        this.error = error;
    }

    /**
     * Never null: a null error, as for a skipped load, gives an empty string.
     */
    public String getMessage() {
        return error == null ? "" : error.getMessage();
    }
}
