package app.ui.files

import app.ui.list.OnFileClickListener

/**
 * What the album list does with a tapped file; the album screen gives it.
 */
typealias FileClickHandler = OnFileClickListener
