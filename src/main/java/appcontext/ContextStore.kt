package appcontext

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The files on the device's shared storage that a scan walks.
 */
class ContextStore(context: Context) {

    /**
     * Read once per store and fixed for the store's life.
     */
    private val root: File = Environment.getExternalStorageDirectory()

    /**
     * A lazy sequence: each call walks the whole tree again.
     */
    fun files(): Sequence<File> = root.walkTopDown().filter { it.isFile }

    /**
     * How many files a full scan will see; 0 when the storage cannot be read.
     */
    fun recoverableCount(): Int = files().count()
}
