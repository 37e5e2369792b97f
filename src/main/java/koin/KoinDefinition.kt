package koin

import instances.InstanceFactory
import modules.DefinitionModule

/**
 * Pairs a module with a factory; data class equality compares both values.
 */
data class KoinDefinition(val module: DefinitionModule, val factory: InstanceFactory)
