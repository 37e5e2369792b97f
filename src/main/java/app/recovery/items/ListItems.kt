package app.recovery.items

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
/**
 * This is the same enum as app.model.FileType, so values pass between packages unchanged.
 */
typealias FileType = app.model.FileType
