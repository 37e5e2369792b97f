/*
 * Fragment form of the same media preview. It uses FragmentPreviewMediaBinding and a
 * PreviewMediaViewModel supplied by Koin, and takes the media from the view model's uiState
 * instead of an intent.
 */
package norririx.vn.melbenex.presentation.screen.preview

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melbenex.datarecovery.restorephoto.deletedvideo.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.FragmentPreviewMediaBinding
import unnamed.PreviewMediaClickListener
import unnamed.PreviewMediaInitializer
import unnamed.PreviewMediaStateCollector
import unnamed.PreviewMediaViewModel
import unnamed.disable
import unnamed.hide
import unnamed.show

class PreviewMediaFragment : BaseFragment<FragmentPreviewMediaBinding>() {
    private val viewModelLazy: Lazy<PreviewMediaViewModel> = viewModel()
    private val lazyHelper by lazy(PreviewMediaInitializer(this, 0))
    private val lazyExtra by lazy(PreviewMediaInitializer(this, 1))

    override fun getLayoutId(): Int {
        return R.layout.fragment_preview_media
    }

    override fun observeState() {
        // Launched in the view's lifecycle scope, so the collector is cancelled when the view is
        // destroyed and is started again with each new view.
        viewLifecycleOwner.lifecycleScope.launch(block = PreviewMediaStateCollector(this, null))
    }

    override fun setupClickListeners() {
        // binding!! throws if this runs while no view exists, so the call must come after the view
        // is created.
        binding!!.ivBack.setOnClickListener(PreviewMediaClickListener(this, 0))
        binding!!.ivDelete.setOnClickListener(PreviewMediaClickListener(this, 1))
        // Reads uiState once at setup. Share is wired when the media has a uri or a path and
        // hidden otherwise, and later state changes do not rewire it.
        if (getViewModel().uiState.value.media?.uri != null || getViewModel().uiState.value.media?.path != null) {
            binding!!.ivShare.setOnClickListener(PreviewMediaClickListener(this, 2))
        } else {
            binding!!.ivShare.visibility = View.GONE
        }
    }

    /**
     * The first call resolves the Koin view model, and later calls return the same instance.
     */
    fun getViewModel(): PreviewMediaViewModel {
        return viewModelLazy.value
    }

    fun resetViews() {
        binding!!.ivDelete.disable()
        binding!!.ivShare.disable()
        binding!!.tvName.text = ""
        binding!!.tvPath.text = ""
        binding!!.tvDate.text = ""
        binding!!.ivThumbnail.setImageResource(R.drawable.bg_empty_file)
        binding!!.ivThumbnail.show()
        binding!!.ivPlay.hide()
        binding!!.ivOtherFileIcon.hide()
        binding!!.tvSize.text = ""
    }
}
