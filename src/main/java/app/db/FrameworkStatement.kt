/*
 * Adapts a framework SQLiteStatement to SupportSQLiteStatement; BaseStatement gets the same
 * delegate.
 */
package app.db

import sqliteprogram.BaseStatement
import sqlitesupport.SupportSQLiteStatement
import android.database.sqlite.SQLiteStatement

/**
 * Delegates all calls to an implementation of [SQLiteStatement].
 */
internal class FrameworkStatement(
    private val delegate: SQLiteStatement
) : BaseStatement(delegate), SupportSQLiteStatement {
    /**
     * Both execute calls pass the delegate's result straight through, with no conversion.
     */
    override fun executeUpdateDelete(): Int = delegate.executeUpdateDelete()

    override fun executeInsert(): Long = delegate.executeInsert()
}
