package app.ads.model;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad and the layout it is to be shown in.
 */
public final class LoadedNativeAd {
    public final NativeAd nativeAd;
    /**
     * The layout the ad was loaded for; NativeAdHelper inflates this one, not its current config's
     * layout.
     */
    public final int layoutId;

    public LoadedNativeAd(NativeAd nativeAd, int layoutId) {
        this.nativeAd = nativeAd;
        this.layoutId = layoutId;
    }
}
