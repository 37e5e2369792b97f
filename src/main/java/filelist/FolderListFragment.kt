package filelist

/**
 * The album screens' base: the folder list of app.filelist, whose openFolder and setupTitle they
 * override.
 */
typealias FolderListFragment = app.filelist.FileListFragment
