package app.preview

import norririx.vn.melbenex.presentation.screen.preview_media.PreviewMediaFragment

/**
 * What the delete dialog acts on: the preview whose file it deletes.
 */
class PreviewMediaListener(val fragment: PreviewMediaFragment)
