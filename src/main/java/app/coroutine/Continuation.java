/*
 * Declares a callback exposing a coroutine context and accepting an untyped result.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

public interface Continuation {
    public CoroutineContext getContext();
    public void resumeWith(Object result);
}
