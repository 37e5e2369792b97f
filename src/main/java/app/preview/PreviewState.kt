package app.preview

import norririx.vn.melbenex.data.model.MediaModel

/**
 * The preview's state: the file shown, or null before one is loaded and after it is deleted.
 */
data class PreviewState(val item: MediaModel? = null)
