package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of one Boolean for LanguageViewModel's list: whether the list is filtered to the item
 * passed in (the duplicate screen). kind 2 emits the value once.
 */
class FilterMapper(private val value: Boolean, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Any other kind emits nothing and completes at once.
        when (kind) {
            2 -> collector.emit(value)
        }
    }
}
