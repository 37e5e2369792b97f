package app.recovery.model

import norririx.vn.melbenex.data.model.DateModel
import norririx.vn.melbenex.data.model.MediaModel
import unnamed.Selectable

/*
 * The media list's rows under the names this code gives them: a row is Selectable, a file a
 * MediaModel, a date header a DateModel; the type is the scan's FileType.
 */
typealias BaseItem = Selectable
typealias FileItem = MediaModel
typealias TextItem = DateModel
typealias FileType = app.model.FileType

/**
 * A date header as the media list's view model builds one: its title and its day (a yyyyMMdd key,
 * also taken as its time). A header's size is not kept, as no row shows it.
 */
fun TextItem(title: String?, size: Long, date: Long): DateModel = DateModel(date, date, title, false)
