package app.media

/**
 * The kind of file a scan looks for, as the folder list names it.
 */
typealias FileType = app.model.FileType
