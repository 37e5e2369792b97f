package app.io

import java.io.File

/**
 * Adds nothing to BaseFileStore; indexFile and relativePath default to null.
 */
class FileBackedStore(file: File, indexFile: File? = null, relativePath: String? = null) : BaseFileStore(file, indexFile, relativePath)
