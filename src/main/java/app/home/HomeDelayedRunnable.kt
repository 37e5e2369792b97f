/*
 * Runs home-screen work posted to a handler, chosen by an integer code. Code 0 evens out the
 * heights of the video and other-file buttons after they have a measured height. Every other code,
 * including the 1 and 2 that PermissionResultCallback posts after a grant, only refreshes the
 * fragment's ads.
 */
package app.home

import app.databinding.FragmentHomeBinding
import norririx.vn.melbenex.presentation.screen.home.HomeFragment

class HomeDelayedRunnable(val fragment: HomeFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Give the video and other-file buttons the height of the taller one
                val binding = fragment.binding!! as FragmentHomeBinding
                val videoButtonHeight = binding.buttonVideoRecovery.height
                val otherFileButtonHeight = binding.buttonOtherMelbeNex.height
                val targetHeight = maxOf(videoButtonHeight, otherFileButtonHeight)
                // Only the shorter button grows. With a video height of 120 and an other-file
                // height of 96, the other-file button is set to 120; equal heights change nothing.
                if (videoButtonHeight > otherFileButtonHeight) {
                    val params = binding.buttonOtherMelbeNex.layoutParams
                    if (params.height != targetHeight) {
                        params.height = targetHeight
                        binding.buttonOtherMelbeNex.layoutParams = params
                        binding.buttonOtherMelbeNex.requestLayout()
                    }
                } else if (videoButtonHeight < otherFileButtonHeight) {
                    val params = binding.buttonVideoRecovery.layoutParams
                    if (params.height != targetHeight) {
                        params.height = targetHeight
                        binding.buttonVideoRecovery.layoutParams = params
                        binding.buttonVideoRecovery.requestLayout()
                    }
                }
            }

            1 -> {
                fragment.refreshAds()
            }

            else -> {
                fragment.refreshAds()
            }
        }
    }
}
