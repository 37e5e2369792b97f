/*
 * Creates a view model by running the creation function of the first initializer whose class
 * matches the requested class, passing it the extras. An unmatched class throws
 * IllegalArgumentException with the class name.
 */
package viewmodel

import androidx.lifecycle.h0_2
import androidx.lifecycle.k0_2

class InitializerFactory(vararg initializers: Initializer<*>) : k0_2 {
    val initializers: Array<out Initializer<*>> = initializers

    override fun b(modelClass: Class<*>, extras: MutableExtras): h0_2 {
        val kotlinClass = modelClass.kotlin
        val viewModel: h0_2 = initializers
            .firstOrNull { it.viewModelClass == kotlinClass }
            ?.initializer
            ?.invoke(extras) ?: throw IllegalArgumentException(
            "No initializer set for given class ${kotlinClass.qualifiedName}"
        )
        return viewModel
    }
}
