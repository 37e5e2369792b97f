/*
 * Previews one file whose path and name arrive as fragment arguments. initViews asks the view
 * model to load the file, and initObservers runs PreviewStartCoroutine on the view's lifecycle
 * scope. Taps on the icon, delete and share views go to PreviewClickListener with flags 0, 1 and
 * 2. The dialogs are built lazily by PreviewDeferredFactory, and resetViews returns the layout to
 * its blank state.
 */
package norririx.vn.melbenex.presentation.screen.preview_media

import androidx.lifecycle.lifecycleScope
import norririx.vn.melbenex.R
import app.ui.base.FragmentHolder
import app.databinding.FileItemBinding2
import app.helpers.ViewUtils
import app.preview.PreviewClickListener
import app.preview.PreviewDeferredFactory
import app.preview.PreviewStartCoroutine
import app.promo.NativeAdDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviewMediaFragment : FragmentHolder<FileItemBinding2>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * This holds a Lazy rather than delegating to one, so callers read it through .value.
     */
    val viewModel = viewModel<PreviewMediaDetailViewModel>()

    // The delete confirmation, and the dialog shown after a delete.
    val deleteDialog = lazy { PreviewDeferredFactory(this, 0).invoke() }
    /**
     * Built on first use; the factory's result is cast to NativeAdDialog.
     */
    val nativeAdDialog by lazy { PreviewDeferredFactory(this, 1).invoke() as NativeAdDialog }

    /**
     * A missing argument gives an empty string, not null.
     */
    private val mediaPath: String by lazy { arguments?.getString("mediaPath") ?: "" }
    private val mediaName: String by lazy { arguments?.getString("mediaName") ?: "" }

    override fun getLayoutId(): Int = R.layout.fragment_preview_media

    override fun initViews() {
        viewModel.value.loadMedia(mediaPath, mediaName)
    }

    override fun initObservers() {
        // The coroutine runs on the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = PreviewStartCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The file is gone: the preview empties and goes back to the list it came from, which lists
     * the files again when it shows.
     */
    fun onFileDeleted() {
        // The view model's data is cleared before the pending requests are dropped.
        viewModel.value.clear()
        clearRequests()
    }

    /**
     * Delete and share are hidden but keep their space, the texts are emptied, and the default
     * thumbnail shows with the play and other-file icons removed.
     */
    fun resetViews() {
        binding!!.apply {
            ViewUtils.makeInvisible(ivDelete)
            ViewUtils.makeInvisible(ivShare)
            dateText.text = ""
            pathText.text = ""
            nameText.text = ""
            ivThumbnail.setImageResource(R.drawable.ic_defaut)
            ViewUtils.makeVisible(ivThumbnail)
            ViewUtils.makeGone(ivPlay)
            ViewUtils.makeGone(ivOtherFileIcon)
            durationText.text = ""
        }
    }

    override fun initData() {
        binding!!.apply {
            iconView.setOnClickListener(PreviewClickListener(this@PreviewMediaFragment, 0))
            ivDelete.setOnClickListener(PreviewClickListener(this@PreviewMediaFragment, 1))
            ivShare.setOnClickListener(PreviewClickListener(this@PreviewMediaFragment, 2))
        }
    }

}
