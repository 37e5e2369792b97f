/*
 * Handles clicks on ScanFragment's views according to the tag passed at construction: tag 0 goes
 * back to the home screen and any other tag opens the scan result.
 */
package app.scan2

import utils.AdUtils
import android.view.View
import app.prefs.AdConfig
import norririx.vn.melbenex.R

class OnClickDispatcher(private val owner: ScanFragment, private val tag: Int) : View.OnClickListener {

override fun onClick(view: View) {
    // The label registers tag 1, so it takes the else branch.
    when (tag) {
        0 -> {
            owner.navigateToPosition(R.id.HomeFragment2)
        }
        else -> {
            val adRepository = owner.scanCompleteViewModel.adRepository
            val shouldShowAd = adRepository.adDataSource.let { adConfig ->
                adConfig.isAvailable() && adConfig.let { AdUtils.getBoolean(it, AdConfig.INTER_NEXT, true) }
            }
            owner.openScanResult()
        }
    } // when
} // fun
}
