package unnamed

import app.helpers.FileTypeUtils
import com.bumptech.glide.Glide
import norririx.vn.melbenex.presentation.screen.preview.PreviewExternalFileActivity

/**
 * The external preview's lazily built parts: 1 the Glide request manager its thumbnail loads
 * through, 2 the file-type icon of its media.
 */
class PreviewInitializer(private val activity: PreviewExternalFileActivity, private val kind: Int) : () -> Any {
    /**
     * Kind 1 gives Glide's request manager, any other kind the icon for the media's path; callers
     * cast the result.
     */
    override fun invoke(): Any = when (kind) {
        1 -> Glide.with(activity)
        else -> FileTypeUtils.getFileIconRes(activity.mediaModel?.path)
    }
}
