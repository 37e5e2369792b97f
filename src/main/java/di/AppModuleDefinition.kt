package di

import android.app.Application
import android.content.Context
import norririx.vn.melbenex.GlobalApplication
import com.bumptech.glide.d_2
import definitions.Definition
import definitions.DefinitionBinding
import definitions.DefinitionKind
import factories.SingletonFactory
import modules.DependencyModule
import registry.ScopeRegistry

/**
 * Registers the app context as a root-scope singleton, also reachable as Context when it is an
 * Application.
 */
class AppModuleDefinition(globalApplication: GlobalApplication) : (DependencyModule) -> Unit {

    private val context: Context = globalApplication

    override fun invoke(module: DependencyModule) {
        // When the context is an Application, it is registered under Application and additionally
        // mapped under Context to the same factory.
        if (context is Application) {
            val defApplication = ModuleDefinitionLambda(context, 0)
            val scopeQualifier = ScopeRegistry.rootScopeQualifier

            val def = Definition(
                scopeQualifier,
                Application::class,
                defApplication,
                DefinitionKind.Singleton,
                emptyList()
            )
            val d = SingletonFactory(def)
            module.indexPrimaryType(d)
            if (module.createdAtStart) module.prepareForCreationAtStart(d)
            DefinitionBinding(module, d)

            // Also bind the Application instance as Context
            def.secondaryTypes = def.secondaryTypes + Context::class
            val p = d_2.q(Context::class, null, scopeQualifier)
            module.mappings[p] = d
        } else {
            val lambda = ModuleDefinitionLambda(context, 1)
            val def = Definition(
                ScopeRegistry.rootScopeQualifier,
                Context::class,
                lambda,
                DefinitionKind.Singleton,
                emptyList()
            )
            val d = SingletonFactory(def)
            module.indexPrimaryType(d)
            if (module.createdAtStart) module.prepareForCreationAtStart(d)
        }

    }
}
