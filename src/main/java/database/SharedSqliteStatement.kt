/*
 * Caches one compiled SQL statement per instance and hands it to one caller at a time, compiling
 * extra statements for callers who find it taken. Built from a Context instead, the same class
 * caches menu item wrappers. The two constructors fill the fields differently, so the statement
 * methods need the Database constructor and wrapMenuItem needs the Context one. acquire claims the
 * cached statement by setting the flag, and release clears the flag only when given that same
 * statement.
 */
package database

import android.content.Context
import android.view.MenuItem
import androidx.lifecycle.b0_2
import collection.ItemMap
import app.unsigned.LazyFactory
import app.unsigned.LazyValue
import menu.SupportItem
import persistence.Database
import sqlite.SqlStatement
import java.util.concurrent.atomic.AtomicBoolean

public abstract class SharedSqliteStatement {

    // Holds the database, or the context when used for wrapping menu items.
    val database: Any

    // Holds the in-use flag, or the cache of wrapped menu items.
    var inUse: Any? = null
    var lazyStatement: Any? = null

    constructor(database: Database) {
        this.database = database
        inUse = AtomicBoolean(false)
        lazyStatement = LazyFactory.create(b0_2(this, 3))
    }

    constructor(context: Context) {
        this.database = context
    }

    public fun createNewStatement(): SqlStatement {
        val query = createQuery()
        val db = database as Database
        db.checkAccess()
        db.checkState()
        return db.getHelper().writableDatabase.compileStatement(query)
    }

    public fun acquire(): SqlStatement {
        (database as Database).checkAccess()
        // compareAndSet lets only one caller win the cached statement; while thread A holds it,
        // thread B gets a newly compiled one instead.
        return if ((inUse as AtomicBoolean).compareAndSet(false, true)) {
            (lazyStatement as LazyValue<*>).value as SqlStatement
        } else {
            createNewStatement()
        }
    }

    public abstract fun createQuery(): String

    public fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item is SupportItem) {
            // In Context mode inUse holds this cache, created on first use, rather than an
            // AtomicBoolean.
            if (inUse == null) {
                inUse = ItemMap<SupportItem, MenuItem>()
            }
            var wrapped = (inUse as ItemMap<SupportItem, MenuItem>).get(item)
            if (wrapped == null) {
                wrapped = MenuItemWrapper(database as Context, item)
                (inUse as ItemMap<SupportItem, MenuItem>).put(item, wrapped)
            }
            return wrapped
        }
        // Items that aren't SupportItem are returned as they are.
        return item
    }

    public fun release(statement: SqlStatement) {
        // The check compares identity, so releasing a statement that acquire compiled fresh leaves
        // the flag unchanged.
        if (statement === (lazyStatement as LazyValue<*>).value) {
            (inUse as AtomicBoolean).set(false)
        }
    }
}
