package app.ui.diff

/**
 * The lists' diff, as the folder list names it.
 */
typealias ItemDiffCallback<T> = app.ui.list.ItemDiffCallback<T>
