package norririx.vn.melbenex.presentation.screen.result

import E1.RecoveryResultViewModel
import J3.RecoveryResultBinding
import norririx.vn.melbenex.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import s1.FragmentHolder

class RecoveryResultFragment : FragmentHolder<RecoveryResultBinding>() {
    private val viewModel: RecoveryResultViewModel by viewModel()
    override fun getLayoutId(): Int {
        return R.layout.fragment_base_recovery_result
    }

    override fun bindViews() {
        with(viewHolder) {
            backButton.setOnClickListener { onBack() }
            // Finishes the whole activity rather than popping back, unlike the back button.
            exitView.setOnClickListener { activity?.finish() }
            recoveryView.setOnClickListener { navigateToRecovery() }
        }

        // Scan type order: images, videos, other files
        when (viewModel.scanType.ordinal) {
            0 -> {
                viewHolder.recoveryView.text = getString(R.string.recover_images)
                viewHolder.titleView.text = getString(R.string.images)
            }

            1 -> {
                viewHolder.recoveryView.text = getString(R.string.recover_videos)
                viewHolder.titleView.text = getString(R.string.videos)
            }

            2 -> {
                viewHolder.recoveryView.text = getString(R.string.recover_other_files)
                viewHolder.titleView.text = getString(R.string.other_files)
            }
        }
    }

    override fun onBack() {
        navigate(R.id.action_recoveryResultFragment_to_toolsFragment)
    }

    fun navigateToRecovery() {
        // Uses the same ordinal mapping as bindViews; an ordinal outside 0 to 2 makes the button
        // do nothing.
        when (viewModel.scanType.ordinal) {
            0 -> navigate(R.id.action_recoveryResultFragment_to_recoveryImageFragment)
            1 -> navigate(R.id.action_recoveryResultFragment_to_recoveryVideoFragment)
            2 -> navigate(R.id.action_recoveryResultFragment_to_recoveryOtherFileFragment)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
