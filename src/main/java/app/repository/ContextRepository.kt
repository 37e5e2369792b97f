package app.repository

/**
 * The recovered files and the context they are registered with, as the media list names it.
 */
typealias ContextRepository = repository.ContextRepository
