package app.ui.list

import norririx.vn.melbenex.data.model.DateModel
import norririx.vn.melbenex.data.model.MediaModel
import unnamed.Selectable

/*
 * The rows of the media and album lists under the names the list code (ItemViewHolder,
 * MediaListAdapter, the selection and the loader of the media list) gives them: a row is
 * Selectable, a file a MediaModel, a date header a DateModel.
 */
typealias BaseItem = Selectable
/**
 * These are aliases only. FileItem and MediaModel are one type, so either name works in an is
 * check.
 */
typealias FileItem = MediaModel
typealias TextItem = DateModel

// The folder list's row holders build on the app's base holder.
typealias BaseViewHolder = app.ui.base.BaseViewHolder
