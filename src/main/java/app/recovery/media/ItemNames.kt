package app.recovery.media

import app.groups.FileGroup
import norririx.vn.melbenex.data.model.DateModel
import norririx.vn.melbenex.data.model.MediaModel

/*
 * The names the media list's code (its view model, sort, selection, loader, adapter and copy)
 * gives the members of the data model: a date header is a DateModel, a file a MediaModel.
 */

// A header's day, as a yyyyMMdd key.
internal val DateModel.date: Long
    get() = createdDateIgnoreTime

internal fun DateModel.withSelection(selected: Boolean): DateModel = with(DateModel) { withSelected(selected) }

// A file's day, as a yyyyMMdd key; its headers are made from it.
internal val MediaModel.date: Long
    get() = createdDateIgnoreTime

/**
 * The full createdDate, not the day key that date gives.
 */
internal val MediaModel.lastModified: Long
    get() = createdDate

internal val MediaModel.selected: Boolean
    get() = isSelected

// A file is told apart from the others by its path.
internal val MediaModel.id: String?
    get() = path

internal val MediaModel.fileType
    get() = type

/**
 * Returns a copy and leaves the original's selection alone, so the list has to put the copy in its
 * place.
 */
internal fun MediaModel.withSelection(selected: Boolean): MediaModel = copy(isSelected = selected)

// The folders the scan found, keyed by name ("All" for every file).
typealias FileItemGroup = FileGroup

// The media list's adapter, as its row holders name it.
typealias MediaGroupAdapter = RecoveryMediaAdapter
