/*
 * Fragment that, on setup, loads a native ad into its overlay container behind a shimmer
 * placeholder and attaches listeners to three views. It shares an AdViewModel scoped to the host
 * activity, and each listener gets this fragment plus a number telling which view was tapped.
 */
package norririx.vn.melbenex.presentation.uninstall

import app.ads.state.AdState.AdLoadCallbacks
import app.ads.nativead.NativeAdHelper
import app.ui.base.FragmentHolder
import com.melbenex.datarecovery.restorephoto.deletedvideo.R
import app.databinding.AbstractButtonBarBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import uninstall.AdViewModel
import uninstall.ConfirmUninstallClickListener

class ConfirmUninstallFragment : FragmentHolder<AbstractButtonBarBinding>() {
    val viewModel: AdViewModel by activityViewModel()

    /**
     * Lazy because requireActivity throws before the fragment is attached; the first use in
     * initViews creates it.
     */
    val adHelper by lazy { NativeAdHelper(requireActivity(), this) }

    override fun getLayoutId() = R.layout.fragment_confirm_uninstall

    override fun initViews() {
        adHelper.run {
            setAdContainer(binding!!.overlayLayout)
            setShimmerLayout(binding!!.pickerView.shimmerContainerNative)
            load(AdLoadCallbacks)
        }

        // Numbers are 0 for the positive button, 1 for the negative button and 2 for the icon.
        binding!!.positiveButton.setOnClickListener(
            ConfirmUninstallClickListener(
                this,
                ConfirmUninstallFragment.DEFAULT_STATE
            )
        )
        binding!!.negativeButton.setOnClickListener(
            ConfirmUninstallClickListener(
                this,
                ConfirmUninstallFragment.DEFAULT_STATE + 1
            )
        )
        binding!!.iconView.setOnClickListener(
            ConfirmUninstallClickListener(
                this,
                ConfirmUninstallFragment.DEFAULT_STATE + 2
            )
        )
    }

    companion object {
        internal const val DEFAULT_STATE = 0
    }
}
