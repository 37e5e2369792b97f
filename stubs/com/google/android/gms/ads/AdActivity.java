/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
 * the SDK's full-screen activity, which the app only names (to skip it in lifecycle callbacks).
 * Offline no ad is ever shown, so it is never started.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
