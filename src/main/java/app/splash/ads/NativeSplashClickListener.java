package app.splash.ads;

import android.view.View;

import norririx.vn.melbenex.presentation.screen.splash.NativeSplashActivity;

/**
 * The two buttons inside the native splash ad (kind 0 and 1): either leaves the splash.
 */
public final class NativeSplashClickListener implements View.OnClickListener {
    public final NativeSplashActivity activity;
    public final int kind;

    public NativeSplashClickListener(NativeSplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind is stored but not read here: both buttons navigate the same way.
        activity.navigateNext();
    }
}
