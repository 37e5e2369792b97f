/*
 * Shows the result of a recovery run: it fills the screen with the recovered count and with labels
 * chosen by the view model's scan type, and wires buttons to return to tools, close the activity,
 * or open the recovery screen for that type. initViews and navigateToRecovery branch on the same
 * ordinal, so a change to one mapping must be mirrored in the other.
 */
package norririx.vn.melbenex.presentation.screen.result

import app.recovery.ui.ScanTypeViewModel as RecoveryResultViewModel
import app.databinding.FragmentRecoveryResultBinding as RecoveryResultBinding
import norririx.vn.melbenex.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.base.FragmentHolder

class RecoveryResultFragment : FragmentHolder<RecoveryResultBinding>() {
    /**
     * Comes from Koin's viewModel delegate and is scoped to this fragment; it supplies the count
     * and the scan type.
     */
    private val viewModel: RecoveryResultViewModel by viewModel()
    override fun getLayoutId(): Int {
        return R.layout.fragment_recovery_result
    }

    override fun initViews() {
        with(binding!!) {
            backButton.setOnClickListener { goBack() }
            exitView.setOnClickListener { activity?.finish() }
            recoveryView.setOnClickListener { navigateToRecovery() }
            tvScanResult.text = getString(R.string.files_recovered, viewModel.recoveredCount)
        }

        // Scan type order: images, videos, other files
        when (viewModel.scanType.ordinal) {
            // An ordinal other than 0, 1 or 2 matches no branch, leaving both texts as the layout
            // set them.
            0 -> {
                binding!!.recoveryView.text = getString(R.string.recover_images)
                binding!!.titleView.text = getString(R.string.images)
            }

            1 -> {
                binding!!.recoveryView.text = getString(R.string.recover_videos)
                binding!!.titleView.text = getString(R.string.videos)
            }

            2 -> {
                binding!!.recoveryView.text = getString(R.string.recover_other_files)
                binding!!.titleView.text = getString(R.string.other_files)
            }
        }
    }

    override fun goBack() {
        navigateTo(R.id.action_recoveryResultFragment_to_toolsFragment)
    }

    fun navigateToRecovery() {
        when (viewModel.scanType.ordinal) {
            0 -> navigateTo(R.id.action_recoveryResultFragment_to_recoveryImageFragment)
            1 -> navigateTo(R.id.action_recoveryResultFragment_to_recoveryVideoFragment)
            2 -> navigateTo(R.id.action_recoveryResultFragment_to_recoveryOtherFileFragment)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
