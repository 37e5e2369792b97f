/*
 * Stand-in for the native ad views of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which the registry does not serve: only what the app's layouts and bindings need, that is plain
 * frames that can be inflated. No ad is ever shown in them, as on a device that gets no fill.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
