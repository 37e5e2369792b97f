/*
 * Shows the files recovered for one FileType in a list. initViews reads the type from the
 * arguments, asks RecoveredFilesViewModel to load that type, picks a layout and label, and builds
 * a title with one phrase highlighted. initObservers then collects the view model's StateFlow and
 * switches between the list and the empty-state views. adapter is lateinit and set in initViews,
 * so initViews must run before any non-empty list reaches the collector.
 */
package app.recovery.ui

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.analytics.EventTracker
import app.databinding.FragmentListBinding
import androidx.core.content.res.ResourcesCompat
import app.helpers.TypefaceSpan
import app.helpers.makeGone
import app.helpers.makeVisible
import app.model.FileType
import app.ui.base.FragmentHolder
import app.ui.list.MediaListAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecoveredFilesFragment : FragmentHolder<FragmentListBinding>() {
    private val viewModel: RecoveredFilesViewModel by viewModel()
    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Accessing this before initViews assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MediaListAdapter

    override fun getLayoutId(): Int = R.layout.fragment_recovered_list

    override fun initViews() {
        // Lấy mediaType từ arguments (Bundle)
        val mediaType = try {
            // With no arguments, mediaType is null, so no fetch runs and no layout manager is set,
            // but the adapter and title are still set up.
            arguments?.let { bundle ->
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("MEDIA_TYPE", FileType::class.java)
                } else {
                    bundle.getSerializable("MEDIA_TYPE") as? FileType
                }

                data as? FileType
            }
        } catch (e: Throwable) {
            // Any Throwable while reading the argument is logged and the screen falls back to
            // images.
            EventTracker.logError()
            FileType.IMAGE
        }

        mediaType?.let {
            viewModel.fetchRecoveredFiles(mediaType)

            // Cập nhật giao diện dựa trên loại media
            binding!!.apply {
                // Images and videos use a three-column grid, and other files use a single-column
                // list.
                when (mediaType) {
                    FileType.IMAGE -> {
                        recyclerView.layoutManager = GridLayoutManager(getSafeContext(), 3)
                        countText.text = getString(R.string.photos)
                    }

                    FileType.VIDEO -> {
                        recyclerView.layoutManager = GridLayoutManager(getSafeContext(), 3)
                        countText.text = getString(R.string.videos)

                    }

                    FileType.OTHER_FILE -> {
                        recyclerView.layoutManager = LinearLayoutManager(getSafeContext())
                        countText.text = getString(R.string.files)

                    }
                }
            }
        }

        adapter = MediaListAdapter(onClickListener = FileClickHandler(this))
        binding!!.recyclerView.apply {
            setHasFixedSize(true)
            // Keeps up to 20 off-screen item views ready for reuse without rebinding.
            setItemViewCacheSize(20)
            adapter = this@RecoveredFilesFragment.adapter
        }

        val countText = getString(R.string.recovered_data)
        val startText = getString(R.string.you_have_recovered)
        // The phrase is put into the sentence's format placeholder, then looked up again to find
        // where to place the spans. For example, a 14-character phrase found at index 19 gets
        // spans over 19 up to 33, end exclusive.
        val text = String.format(startText, countText)
        val spannableString = SpannableString(text)
        val startIndex = text.indexOf(countText, 0, ignoreCase = false)
        // The value -1 means the phrase was not found, so the title keeps its layout text and a
        // warning is logged.
        if (startIndex!=-1) {
            val endIndex = startIndex + countText.length
            Log.i("CHECK_SPAN", "$startIndex $endIndex , originalText : $text, numberText: $countText")
            val color = resources.getColor(R.color.mainColor, null)
            val foregroundSpan = ForegroundColorSpan(color)
            val typeface =
                ResourcesCompat.getFont(getSafeContext(), R.font.be_vietnam_pro_bold) ?: Typeface.DEFAULT
            val typefaceSpan = TypefaceSpan(typeface, "beVietNamPro")
            spannableString.setSpan(foregroundSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(typefaceSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.titleText.text = spannableString
        } else {
            EventTracker.logWarning()
        }
    }

    override fun initObservers() {
        // Runs in the view lifecycle's scope, so collection ends when the view is destroyed.
        // flowWithLifecycle collects only while the fragment is at least RESUMED and restarts on
        // each resume, when the StateFlow replays its latest list.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.recoveredFiles.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.RESUMED
            ).collect { files ->
                if (files?.isEmpty() == true || files == null) {
                    updateViews()
                } else {
                    binding!!.recyclerView.makeVisible()
                    binding!!.lnNoFile.makeGone()
                    // The warning bar is shown only while there are files.
                    binding!!.lnWarning.visibility = View.VISIBLE
                    adapter.submitList(files)
                }
            }
        }
    }

    /**
     * Empty state: hides the list and the warning bar and shows the no-file layout.
     */
    private fun updateViews() = with(binding!!) {
        recyclerView.makeGone()
        lnNoFile.makeVisible()
        lnWarning.makeGone()
    }
}
