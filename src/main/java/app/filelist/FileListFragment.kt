package app.filelist

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerScreenBinding
import app.groups.FileGroup
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.model.FileType
import app.scan.ScanViewModel
import app.ui.base.FragmentHolder
import kotlinx.coroutines.launch
import norririx.vn.melbenex.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The folder list after a scan (scanResultContainerFragment): "All" and one row per folder the scan
 * found files in; a row opens that folder's files. The album screens are this list with their own
 * title and destination (filelist.FolderListFragment).
 */
open class FileListFragment : FragmentHolder<RecyclerScreenBinding>(), FileActionListener {

    /**
     * The scan that ended before this screen; the activity keeps it, with the folders it found.
     */
    val folderViewModel: ScanViewModel by activityViewModel()

    /**
     * Set in initViews; reading it before then throws.
     */
    lateinit var adapter: FileAdapter

    /**
     * The kind of file the scan looked for, as scan-complete sends it.
     */
    val scanType: FileType by lazy {
        // Missing arguments or a missing scan_type both fall back to IMAGE.
        arguments?.let { BundleCompat.getSerializable(it, "scan_type", FileType::class.java) } ?: FileType.IMAGE
    }

    override fun getLayoutId(): Int = R.layout.fragment_album

    override fun initViews() {
        adapter = FileAdapter(this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(getSafeContext())
        binding!!.recyclerView.adapter = adapter
        binding!!.ivBack.setOnClickListener { goBack() }
        setupTitle()
    }

    override fun initObservers() {
        // The folders are shown while the screen is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops when the view drops below STARTED and restarts on return, so a
                // stopped view gets no updates.
                folderViewModel.groups.collect(::showFolders)
            }
        }
    }

    /**
     * The folders in the order the scan found them, or the empty view when it found none.
     */
    private fun showFolders(folders: Map<String, FileGroup>) {
        // Updates arriving after the view is destroyed are ignored.
        val binding = binding ?: return
        if (folders.isEmpty()) {
            binding.lnNoFile.makeVisible()
            binding.recyclerView.makeInvisible()
        } else {
            binding.lnNoFile.makeInvisible()
            binding.recyclerView.makeVisible()
            // An empty map leaves the last submitted list in place; only the visibility changes.
            adapter.submitList(folders.values.toList())
        }
    }

    override fun goBack() {
        clearRequests()
    }

    override fun showFileGallery(folder: FileGroup) {
        openFolder(folder)
    }

    /**
     * Opens the folder's files, grouped by date, where they can be chosen for recovery.
     */
    open fun openFolder(folderModel: FileGroup) {
        // scan_type is passed on so the next screen gets the same kind as this one.
        navigateTo(R.id.itcDetail, bundleOf("FOLDER_NAME" to folderModel.name, "scan_type" to scanType))
    }

    open fun setupTitle() {
        binding!!.titleView.text = getString(
            when (scanType) {
                FileType.IMAGE -> R.string.images
                FileType.VIDEO -> R.string.videos
                FileType.OTHER_FILE -> R.string.other_files
            }
        )
    }
}
