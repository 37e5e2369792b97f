/*
 * Reads the IAB TCF consent strings that the consent platform stores in the app's default shared
 * preferences, and decides from the first purpose character whether consent is given. hasAdConsent
 * also logs counts of granted purposes and vendors to Firebase Analytics.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import config.EnvironmentConfig;

public abstract class ConsentPreferences {
    /**
     * Counts '1' characters in each string for the analytics event. For example, purposes "1101"
     * log 3 and return true, because the first character is 1.
     */
    public static boolean hasAdConsent(Activity activity) {
        String prefsName = activity.getPackageName() + "_preferences";
        SharedPreferences prefs = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        String vendorConsents = prefs.getString("IABTCF_VendorConsents", "");
        Bundle bundle = new Bundle();
        Boolean debugMode = EnvironmentConfig.debugMode;

        char[] chars = purposeConsents.toCharArray();
        int count = 0;

        for (char c : chars) {
            if (c == '1') ++count;
        }

        bundle.putInt("ump_manage_opt_purpose_consent", count);
        chars = vendorConsents.toCharArray();
        count = 0;

        for (char c : chars) {
            if (c == '1') ++count;
        }

        bundle.putInt("ump_manage_opt_vendor_consent", count);
        FirebaseAnalytics.getInstance(activity).logEvent("ump_consent_result_status", bundle);
        boolean consented = true;

        String firstPurpose;
        if (!purposeConsents.isEmpty()) {
            firstPurpose = String.valueOf(purposeConsents.charAt(0));
        } else {
            firstPurpose = null;
        }

        // An empty purpose string gives a null first character and returns false here, whereas
        // isConsentGiven returns true for the same empty value.
        if (firstPurpose == null || Integer.parseInt(firstPurpose) != 1) {
            consented = false;
        }

        return consented;
    }

    public static boolean isConsentGiven(Context ctx) {
        String packageName = ctx.getPackageName();
        SharedPreferences prefs = ctx.getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE);
        String consentResult = prefs.getString("IABTCF_PurposeConsents", "");
        Log.d("AdsConsentManager", "consentResult: " + consentResult);
        // An empty string is treated as consent granted. Otherwise the result is true only when
        // the first purpose character is "1"; for example, "0111" returns false.
        return !consentResult.isEmpty() ? String.valueOf(consentResult.charAt(0)).equals("1") : true;
    }
}
