package app.scan2

import adutil.AdUtils
import android.view.View
import app.prefs.AdConfig
import com.facebook.appevents.m_2

/**
 * Tag 0 goes home; any other tag takes the ad path and then moves on.
 */
class OnClickDispatcher(private val owner: ScanFragment, private val tag: Int) : View.OnClickListener {

override fun onClick(view: View) {
    when (tag) {
        0 -> {
            owner.navigateToPosition(R.id.HomeFragment2)
        }
        else -> {
            val adRepository = owner.viewModel2.adRepository
            // True only when ads are enabled and the navigation-ad preference, read with a default
            // of true, is set.
            val shouldShowAd = adRepository.adConfig.let { adConfig ->
                adConfig.isEnabled && adConfig.let { AdUtils.getBooleanPref(it, AdConfig.KEY_NAVIGATION_AD, true) }
            }
            m_2.d(
                owner.requireActivity(),
                shouldShowAd,
                2131558583
            )
            // Runs after the ad call whether or not an ad was allowed.
            owner.navigateNext()
        }
    } // when
} // fun
}
