package viewmodel

import androidx.lifecycle.h0_2
import app.DefaultInitializer
import kotlin.reflect.KClass

/**
 * The class is only used as the lookup key; creation never depends on it.
 */
class Initializer<T : h0_2>(
    clazz: KClass<T>,
) {
    val viewModelClass: KClass<T> = clazz

    // Every initializer shares the same creation function.
    val initializer: (MutableExtras) -> h0_2 = DefaultInitializer
}
