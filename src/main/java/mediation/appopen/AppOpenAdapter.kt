/*
 * Creates an app-open mediation ad by passing the configuration, load callback and load parameters
 * straight to AppOpenAdapterBase, and changes only two hooks.
 */
package mediation.appopen

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.AdConfig
import mediation.AppOpenAdapterBase
import params.AdLoadParams

class AppOpenAdapter(
    configuration: MediationAppOpenAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    adLoadParams: AdLoadParams
) : AppOpenAdapterBase(configuration, mediationAdLoadCallback, adLoadParams) {

    /**
     * Leaves the AdConfig exactly as the base class supplies it.
     */
    override fun configureAd(adConfig: AdConfig, mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration) {
        // Do nothing
    }

    /**
     * Always returns null, so this adapter supplies no ad markup.
     */
    override fun getAdMarkup(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? = null
}
