/*
 * Koin definition body that ignores the scope and parameters and returns the stored context. It
 * casts the context to Application when kind is 0 and returns it unchanged for any other kind.
 */
package di

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ModuleDefinitionLambda(
    private val context: Context,
    private val kind: Int
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            0 -> this.context as Application
            else -> this.context
        }
    }
}
