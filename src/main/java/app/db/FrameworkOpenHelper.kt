package app.db

import sqlitesupport.SupportSQLiteDatabase
import sqlitesupport.SupportSQLiteOpenHelper
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

/**
 * An implementation of [SupportSQLiteOpenHelper] that uses the
 * [SQLiteOpenHelper] class under the hood.
 */
internal class FrameworkOpenHelper(
    private val context: Context,
    private val databaseName: String?,
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val readOnly: Boolean,
    private val useWal: Boolean
) : SupportSQLiteOpenHelper {

    /**
     * The helper is built on first access, so close() and the WAL setter can tell whether a
     * database was ever opened.
     */
    private val lazyHelper = lazy {
        createOpenHelper()
    }

    override val writableDatabase: SupportSQLiteDatabase
        get() = lazyHelper.value.getDatabase(true)

    override var writeAheadLoggingEnabled: Boolean = false
        set(enabled) {
            // The value is passed on only to a helper that already exists; otherwise it is just
            // stored.
            // createOpenHelper applies the stored value when it builds the helper.
            if (lazyHelper.isInitialized()) {
                lazyHelper.value.setWriteAheadLoggingEnabled(enabled)
            }
            field = enabled
        }

    override fun close() {
        // Closing never builds the helper, so nothing is opened only to be closed.
        if (lazyHelper.isInitialized()) {
            lazyHelper.value.close()
        }
    }

    // Builds the wrapped helper on first access
    // and applies the WAL setting stored before then.
    private fun createOpenHelper(): OpenHelper =
        OpenHelper(context, databaseName, callback, readOnly, useWal)
            .also { it.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled) }

}
