/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
 * the container of a native ad's views, a plain FrameLayout so layouts that hold it inflate, with
 * the setters the app registers its asset views and the ad through. Offline no native ad is ever
 * put in it, so the setters only keep the shape the app calls.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    /**
     * The ad is dropped here; the SDK binds it to the registered views.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
