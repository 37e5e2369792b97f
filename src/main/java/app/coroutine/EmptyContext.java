/*
 * Provides one shared EmptyContext instance, built once when the class initializes.
 */
package app.coroutine;

import kotlin.coroutines.h_2;

public final class EmptyContext implements h_2 {
    public static final EmptyContext instance;
    static {
        instance = new EmptyContext();
    }
}
