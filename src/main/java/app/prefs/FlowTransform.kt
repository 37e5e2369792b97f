package app.prefs

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import coroutineutils.Undispatched
import flowinternals.EmitBlock
import flowinternals.Markers
import flowops.DistinctFlow
import kotlinx.coroutines.flow.FlowCollector
import threadcontext.ThreadContexts
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class FlowTransform(
    private val collector: FlowCollector<String>,
    private val key: Preferences.Key<String>,
    private val defaultValue: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        Log.i("BaseDataStore", "getStringFlow: ${key.name} - ${value[key]}")
        // An absent string key gives the default, so an empty stored string and a missing one
        // differ only if the default is not empty.
        val result = value[key] ?: defaultValue
        collector.emit(result)
    }
}

// Passes a value on only when its key is not equivalent to the previous key.
class DistinctCollector(
    private val op: DistinctFlow,
    private val lastKey: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val key = op.keySelector(value)
        val lastValue = lastKey.element
        // NONE marks that nothing has been emitted yet, so the first value always passes.
        if (lastValue === Markers.NONE || !op.areEquivalent(lastValue, key)) {
            // The key is stored before emitting, so a failing downstream emit still counts as the
            // last key.
            lastKey.element = key
            collector.emit(value)
        }
    }
}

// Emits each value into the collector while running in the given context.
class ContextCollector(
    collector: FlowCollector<Any?>,
    private val context: CoroutineContext
) : FlowCollector<Any?> {
    /**
     * Worked out once here rather than on every emit.
     */
    private val contextElements = ThreadContexts.elementsOf(context)
    private val emitBlock = EmitBlock(collector, null)

    override suspend fun emit(value: Any?) {
        // Runs the emit in the given context without dispatching, then restores the caller's
        // thread context.
        Undispatched.runWithContext(context, value, contextElements, emitBlock)
    }
}
