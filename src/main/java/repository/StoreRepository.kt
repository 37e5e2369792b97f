package repository

import appcontext.ContextStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import java.io.File

/**
 * The storage walk that the scans feed on.
 */
class StoreRepository(val source: ContextStore) {
    /**
     * source.files() is called on the caller's thread; only iterating its result runs on IO.
     */
    fun scanner(): Flow<File> = source.files().asFlow().flowOn(Dispatchers.IO)
}
