package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import app.ads.base.ActionTarget;
import callback.AdCallback;

/**
 * The app's ad listener: an AdCallback that receives its errors wrapped as ActionTarget.
 */
public abstract class ActionListener extends AdCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(new ActionTarget(loadAdError));
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        onAdFailedToShow(new ActionTarget(adError));
    }

    public void onAdFailedToLoad(ActionTarget error) {
    }

    public void onAdFailedToShow(ActionTarget error) {
    }
}
