/*
 * Stand-in for Google's User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
 * which the registry does not serve: the consent form. Offline no form can be loaded
 * (UserMessagingPlatform.loadConsentForm always fails), so none is ever made or shown.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        /** error is null when the form was dismissed normally. */
        void onConsentFormDismissed(FormError error);
    }
}
