package app.ui.list

import norririx.vn.melbenex.data.model.DateModel
import norririx.vn.melbenex.data.model.MediaModel
import unnamed.Selectable

/*
 * The names the list holder (ItemViewHolder) gives the members of the data model: a date header is
 * a DateModel, a file a MediaModel.
 */

internal fun Selectable.checked(): Boolean = isSelected

/**
 * A file's check mark is its isSelected flag and nothing else.
 */
internal val MediaModel.isChecked: Boolean
    get() = isSelected

/**
 * May be null, so the holder must handle a header without a name.
 */
internal val DateModel.title: String?
    get() = name
