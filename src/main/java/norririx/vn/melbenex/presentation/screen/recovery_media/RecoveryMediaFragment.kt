package norririx.vn.melbenex.presentation.screen.recovery_media

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdManager
import app.databinding.FragmentRecoveryBinding
import app.databinding.GradientCardBinding
import app.recovery.media.FilterDialogFragment
import app.recovery.media.ItemSelectListener
import app.recovery.media.RecoveryFilterClickHandler
import app.recovery.media.RecoveryMediaAdapter
import app.recovery.media.RecoveryMediaViewModel
import app.recovery.media.ScanStatus
import app.recovery.media.SortDialogFragment
import app.scan.ScanViewModel
import app.ui.base.FragmentHolder
import billing.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import norririx.vn.melbenex.R
import norririx.vn.melbenex.data.model.DateModel
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The files of one folder of a scan (recoveryMediaFragment, opened with FOLDER_NAME and
 * scan_type): grouped by day, with a date filter, four sorts, selection of files, days or all, and
 * Recover now, which copies the chosen files into the app's folder and opens the result screen.
 */
class RecoveryMediaFragment : FragmentHolder<FragmentRecoveryBinding>(), ItemSelectListener {

    val mediaViewModel: RecoveryMediaViewModel by viewModel()

    /**
     * The scan that ended before the folder list; the activity keeps the folders it found.
     */
    private val scanViewModel: ScanViewModel by activityViewModel()

    lateinit var adapter: RecoveryMediaAdapter

    /**
     * The sort and filter sheets while they are open.
     */
    var sortSheet: SortDialogFragment? = null
    var filterSheet: FilterDialogFragment? = null

    private var loadingDialog: Dialog? = null

    /**
     * The paywall, opened before recovery while the premium setting is on and nothing is bought;
     * recovery goes on only if a purchase came back.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The purchase is read from AppSettings, not from the result code, so closing the paywall
        // without buying does nothing.
        if (AppSettings.getInstance().isPurchased) showRecoveryDialog()
    }

    override fun getLayoutId(): Int = R.layout.fragment_recovery

    override fun initViews() {
        // Created before the layout manager, whose span lookup reads it.
        adapter = RecoveryMediaAdapter(this)
        val binding = binding!!
        binding.tvTitle.text = mediaViewModel.folderName
        // Three pictures a row; a day header or another kind of file takes the whole row.
        binding.listView.layoutManager = GridLayoutManager(getSafeContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (adapter.getItemViewType(position) == 1) 1 else 3
            }
        }
        binding.listView.adapter = adapter
        // Hidden until the count flow reports a selection.
        binding.btRecoverNow.visibility = View.GONE
    }

    override fun initData() {
        // The folder's files are grouped once, when the screen first opens.
        if (mediaViewModel.dataMap.isEmpty()) {
            // Copied on the main thread, so the background grouping reads one snapshot of the
            // scan's folders.
            val groups = scanViewModel.groups.value.toMap()
            // Grouping runs off the main thread in the view model's scope, so it goes on if this
            // view is destroyed.
            mediaViewModel.viewModelScope.launch(Dispatchers.Default) {
                mediaViewModel.loadRecommendAsync(groups)
            }
        }
    }

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Flows are collected only while STARTED, each in its own launch, because a
            // StateFlow's collect never returns and would block the next.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { mediaViewModel.items.collect { adapter.submitList(it) } }
                launch { mediaViewModel.isAllSelected.collect { binding?.chkSelect?.isSelected = it } }
                launch { mediaViewModel.count.collect(::showSelectedCount) }
                launch { mediaViewModel.status.collect(::showStatus) }
            }
        }
    }

    override fun initListeners() {
        val binding = binding!!
        binding.ivBack.setOnClickListener { goBack() }
        binding.btnSort.setOnClickListener { openSort() }
        binding.btnFilter.setOnClickListener { openFilter() }
        // Selects every file shown, or clears them all when all are selected.
        binding.chkSelect.setOnClickListener { mediaViewModel.applySelection(!binding.chkSelect.isSelected) }
        binding.btRecoverNow.setOnClickListener { recoverNow() }
    }

    override fun goBack() {
        clearRequests()
    }

    override fun onSelect(position: Int) {
        // Run in the view's scope, so it is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { mediaViewModel.selectItem(position) }
    }

    /**
     * "Recover now (N)" shows while N files are selected.
     */
    private fun showSelectedCount(count: Int) {
        val button = binding?.btRecoverNow ?: return
        button.visibility = if (count > 0) View.VISIBLE else View.GONE
        // With 3 selected the button reads the recover_now text followed by "(3)".
        button.text = "${getString(R.string.recover_now)} ($count)"
    }

    private fun openSort() {
        val binding = binding!!
        binding.listView.stopScroll()
        sortSheet = SortDialogFragment(mediaViewModel.sortOrder).apply {
            // 1 marks the sort sheet for RecoveryFilterClickHandler; the filter sheet passes 0.
            onSortChanged = RecoveryFilterClickHandler(this@RecoveryMediaFragment, 1)
            // Clears the icon however the sheet closes; binding may already be null by then.
            onDismissed = { this@RecoveryMediaFragment.binding?.btnSort?.isSelected = false }
        }
        // The icon stays selected while the sheet is open.
        binding.btnSort.isSelected = true
        sortSheet?.showSafely(childFragmentManager)
    }

    private fun openFilter() {
        val binding = binding!!
        binding.listView.stopScroll()
        // The sheet opens on the current date filter and custom range.
        filterSheet = FilterDialogFragment(mediaViewModel.dateFilter, mediaViewModel.customRange).apply {
            onFilterChanged = RecoveryFilterClickHandler(this@RecoveryMediaFragment, 0)
            onDismissed = { this@RecoveryMediaFragment.binding?.btnFilter?.isSelected = false }
        }
        binding.btnFilter.isSelected = true
        filterSheet?.showSafely(childFragmentManager)
    }

    /**
     * With the premium setting on and nothing bought, the paywall opens first; otherwise the
     * selected files are recovered.
     */
    private fun recoverNow() {
        val adRepository = mediaViewModel.getAdRepository()
        if (adRepository.getPremiumSettings().isEnabled() && !AppSettings.getInstance().isPurchased) {
            AdManager.preloadSecondInterstitial(getSafeContext(), adRepository.adDataSource.canShowAds())
            val intent = Intent(getSafeContext(), SubscriptionActivity::class.java)
            intent.putExtra("LAUNCH_FOR_RESULT", true)
            activityResultLauncher.launch(intent)
        } else {
            showRecoveryDialog()
        }
    }

    /**
     * The loading dialog stays up while the selected files are copied.
     */
    fun showRecoveryDialog() {
        // Only one loading dialog is shown at a time.
        if (loadingDialog?.isShowing != true) {
            val dialogBinding = DataBindingUtil.inflate<GradientCardBinding>(
                layoutInflater, R.layout.dialog_loadding_recover, null, false
            )
            dialogBinding.tvContent.text = getString(R.string.recovering)
            dialogBinding.btClose.visibility = View.GONE
            loadingDialog = Dialog(getSafeContext()).apply {
                setContentView(dialogBinding.root)
                // Not cancelable, so back cannot close it; showStatus dismisses it when the copy
                // completes.
                setCancelable(false)
                show()
            }
        }
        recoverSelectedFiles()
    }

    fun recoverSelectedFiles() {
        mediaViewModel.recoverSelectedFiles()
    }

    /**
     * Once the copy has finished, the result screen tells how many files were recovered.
     */
    private fun showStatus(status: ScanStatus) {
        // Any status other than COMPLETED leaves the dialog up.
        if (status != ScanStatus.COMPLETED) return
        loadingDialog?.dismiss()
        loadingDialog = null
        // Set back to IDLE once handled, so the completion is acted on only once.
        mediaViewModel.statusState.value = ScanStatus.IDLE
        navigateTo(
            R.id.action_recoveryMediaFragment_to_recoveryResultFragment,
            bundleOf("scan_type" to mediaViewModel.scanType, "RECOVERED_COUNT" to mediaViewModel.recoveredCount)
        )
    }

    override fun onDestroyView() {
        // A dialog still showing after its view is gone would leak its window.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
