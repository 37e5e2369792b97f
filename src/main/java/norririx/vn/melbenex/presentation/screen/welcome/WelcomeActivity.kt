package norririx.vn.melbenex.presentation.screen.welcome

import android.view.View
import android.widget.ImageView
import app.databinding.WelcomeActivityBinding
import app.ui.base.BaseActivity
import app.welcome.WelcomeOptionClickListener
import app.welcome.WelcomeViewModel
import norririx.vn.melbenex.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * "What do you want to recover?": photo, video and audio options and Continue. Tapping an option
 * here opens WelcomeDupActivity with that option chosen; there the options toggle, and Continue
 * stores that welcome is done and opens the permission screen. WelcomeOptionClickListener does both.
 */
open class WelcomeActivity : BaseActivity<WelcomeActivityBinding>() {

    /**
     * Continue stores is_welcome_completed through this view model's SessionManager.
     */
    val welcomeViewModel: WelcomeViewModel by viewModel()

    /**
     * True when opened with IS_DUP_KEY: the options then toggle instead of opening the dup screen.
     */
    var isDuplicate = false
        private set

    var isPhotoSelected = false
    var isVideoSelected = false
    var isAudioSelected = false

    override fun getLayoutId(): Int = R.layout.welcome_activity

    override fun initViews() {
        // Read before the listeners are set, since the options toggle only when this is true.
        isDuplicate = intent.getBooleanExtra("IS_DUP_KEY", false)
        // IS_SELECTED names the option tapped on the first welcome screen.
        when (intent.getStringExtra("IS_SELECTED")) {
            "PHOTO_KEY" -> isPhotoSelected = true
            "VIDEO_KEY" -> isVideoSelected = true
            "AUDIO_KEY" -> isAudioSelected = true
        }
        // The binding's names come from another layout: bodyFrame, footerFrame and headerFrame are
        // the photo, video and audio rows, and titleView is Continue.
        binding.bodyFrame.setOnClickListener(WelcomeOptionClickListener(this, 0))
        binding.footerFrame.setOnClickListener(WelcomeOptionClickListener(this, 1))
        binding.headerFrame.setOnClickListener(WelcomeOptionClickListener(this, 2))
        binding.titleView.setOnClickListener(WelcomeOptionClickListener(this, 3))
        // Draws the option named by IS_SELECTED as checked from the start.
        updateSelectionViews()
    }

    /**
     * Shows the chosen options checked.
     */
    fun updateSelectionViews() {
        // previewView, closeButton and thumbnailView are the check icons of photo, video and audio.
        showSelection(binding.bodyFrame, binding.previewView, isPhotoSelected)
        showSelection(binding.footerFrame, binding.closeButton, isVideoSelected)
        showSelection(binding.headerFrame, binding.thumbnailView, isAudioSelected)
    }

    private fun showSelection(row: View, checkIcon: ImageView, selected: Boolean) {
        row.isSelected = selected
        checkIcon.setImageResource(
            if (selected) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background
        )
    }
}
