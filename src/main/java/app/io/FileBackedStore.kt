/*
 * Subclasses the file-system exception type, passing the file, optional second file and optional
 * text straight through.
 */
package app.io

import java.io.File
import kotlin.io.FileSystemException as BaseFileStore

class FileBackedStore(file: File, indexFile: File? = null, relativePath: String? = null) : BaseFileStore(file, indexFile, relativePath)
