/*
 * Handles taps on the welcome screen's options, with the option code fixed in the constructor.
 * Codes 0, 1 and 2 select photo, video and audio. When the activity's isDuplicate is set, these
 * codes toggle the matching flag and refresh the selection views. Otherwise they open
 * WelcomeDupActivity with the chosen media key and finish the current screen with no transition.
 * Any other code saves welcome completion in preferences and moves on to PermissionActivity.
 */
package app.welcome

import app.prefs.AppPreferences
import utils.AdUtils

import android.app.ActivityOptions
import android.content.Intent
import android.view.View

import androidx.core.os.bundleOf

import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.permission.PermissionActivity
import norririx.vn.melbenex.presentation.screen.welcome.WelcomeActivity
import norririx.vn.melbenex.presentation.screen.welcome.WelcomeDupActivity

/**
 * Implements (View) -> Unit, so an instance can be used wherever such a handler is accepted.
 */
class WelcomeOptionClickListener (private val activity: WelcomeActivity, private val optionType: Int) :
    (View) -> Unit {

    override fun invoke(v: View) {
        when (optionType) {
            0 -> {
                if (activity.isDuplicate) {
                    activity.isPhotoSelected = !activity.isPhotoSelected
                    activity.updateSelectionViews()
                } else {
                    // The new screen receives IS_DUP_KEY true and IS_SELECTED naming the tapped
                    // media. overridePendingTransition(0, 0) right after startActivity suppresses
                    // the switch animation, and finish removes this screen from the back stack.
                    val intent = Intent(activity, WelcomeDupActivity::class.java)
                    intent.putExtras(bundleOf(
                        "IS_DUP_KEY" to true, "IS_SELECTED" to "PHOTO_KEY"
                    )
                    )
                    activity.startActivity(intent)
                    activity.overridePendingTransition(0, 0)
                    activity.finish()
                }
            }
            1 -> {
                if (activity.isDuplicate) {
                    activity.isVideoSelected = !activity.isVideoSelected
                    activity.updateSelectionViews()
                } else {
                    val intent = Intent(activity, WelcomeDupActivity::class.java)
                    intent.putExtras(bundleOf(
                        "IS_DUP_KEY" to true, "IS_SELECTED" to "VIDEO_KEY"
                    )
                    )
                    activity.startActivity(intent)
                    activity.overridePendingTransition(0, 0)
                    activity.finish()
                }
            }
            2 -> {
                if (activity.isDuplicate) {
                    activity.isAudioSelected = !activity.isAudioSelected
                    activity.updateSelectionViews()
                } else {
                    val intent = Intent(activity, WelcomeDupActivity::class.java)
                    intent.putExtras(bundleOf(
                        "IS_DUP_KEY" to true, "IS_SELECTED" to "AUDIO_KEY"
                    )
                    )
                    activity.startActivity(intent)
                    activity.overridePendingTransition(0, 0)
                    activity.finish()
                }
            }
            else -> {
                // Mark the welcome screen as completed and continue to the permission screen.
                val preferences =
                    activity.welcomeViewModel.userDataRepository.preferences
                // The completion flag is written before navigation.
                AdUtils.putBoolean(preferences, AppPreferences.isWelcomeCompletedKey, true)
                val i = Intent(activity, PermissionActivity::class.java)
                activity.startActivity(
                    i, ActivityOptions.makeCustomAnimation(
                        activity, R.anim.me_anim_from_left, R.anim.me_anim_to_right
                    ).toBundle()
                )
                // Finishing after the start means Back from the permission screen does not return
                // here.
                activity.finish()
            }
        }
    }
}
