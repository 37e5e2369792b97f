/*
 * Koin module body that registers the application context as a root-scope singleton. When the
 * context is an Application, one singleton factory is indexed under Application and also mapped
 * under Context, so both lookups return the same instance. Otherwise the context is registered
 * only under Context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import android.app.Application
import android.content.Context
import norririx.vn.melbenex.GlobalApplication
import org.koin.core.definition.BeanDefinition as Definition
import org.koin.core.definition.KoinDefinition as DefinitionBinding
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory as SingletonFactory
import org.koin.core.module.Module as DependencyModule
import org.koin.core.registry.ScopeRegistry

@OptIn(KoinInternalApi::class)
class AppModuleDefinition(globalApplication: GlobalApplication) : (DependencyModule) -> Unit {

    private val context: Context = globalApplication

    override fun invoke(module: DependencyModule) {
        if (context is Application) {
            // Kind 0 makes the definition lambda return the context cast to Application.
            val defApplication = ModuleDefinitionLambda(context, 0)
            val scopeQualifier = ScopeRegistry.rootScopeQualifier

            val def = Definition(
                scopeQualifier,
                Application::class,
                null,
                defApplication,
                DefinitionKind.Singleton,
                emptyList()
            )
            val d = SingletonFactory(def)
            module.indexPrimaryType(d)
            // When the module is flagged to create its instances at start, this factory is also
            // queued for eager creation.
            if (module._createdAtStart) module.prepareForCreationAtStart(d)
            DefinitionBinding(module, d)

            // Also bind the Application instance as Context
            def.secondaryTypes = def.secondaryTypes + Context::class
            // This key is built from Context, no qualifier and the root scope, and it points at
            // the same factory d, so resolving Context yields the Application singleton. The
            // secondary type added above keeps the definition's own type list in step with this
            // mapping.
            val p = indexKey(Context::class, null, scopeQualifier)
            module.mappings[p] = d
        } else {
            val lambda = ModuleDefinitionLambda(context, 1)
            val def = Definition(
                ScopeRegistry.rootScopeQualifier,
                Context::class,
                null,
                lambda,
                DefinitionKind.Singleton,
                emptyList()
            )
            val d = SingletonFactory(def)
            module.indexPrimaryType(d)
            if (module._createdAtStart) module.prepareForCreationAtStart(d)
        }

    }
}
