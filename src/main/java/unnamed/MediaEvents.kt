package unnamed

import androidx.lifecycle.MutableLiveData
import norririx.vn.melbenex.data.model.MediaModel

/**
 * The media a preview shows, as it becomes known; MediaSession's current media goes out here.
 */
object MediaEvents {
    /**
     * Null until media is set; observers see only the latest value.
     */
    val externalMedia = MutableLiveData<MediaModel?>()
}
